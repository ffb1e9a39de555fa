/*
 * Web view client for UrlPageVC. It dismisses that screen's progress dialog, reached through the
 * owning load task's activity, when a page finishes loading. It cancels any load that reports an
 * SSL certificate error.
 */
package app.ui;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import mx.gob.SyroDor.Activity.UrlPageVC;

public class UrlPageWebViewClient extends WebViewClient {

    public final UrlPageLoadTask owner;

    public UrlPageWebViewClient(UrlPageLoadTask owner) {
        this.owner = owner;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        UrlPageVC.getProgressDialog(this.owner.activity).dismiss();
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }

}
