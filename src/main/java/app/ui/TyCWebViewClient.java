/*
 * Web view client for the terms page. It dismisses the terms screen's progress dialog, reached
 * through the owning load task's activity, when a page finishes loading. It cancels any load that
 * reports an SSL certificate error.
 */
package app.ui;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import mx.gob.SyroDor.Activity.TyCActivity;

public class TyCWebViewClient extends WebViewClient {

    public final TyCLoadTask owner;

    public TyCWebViewClient(TyCLoadTask owner) {
        this.owner = owner;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        TyCActivity.getProgressDialog(this.owner.activity).dismiss();
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }

}
