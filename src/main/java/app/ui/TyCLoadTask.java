/*
 * Loads the terms page into the terms screen's web view. doInBackground stores the web view found
 * by id on the activity. onPostExecute, on the UI thread, attaches a TyCWebViewClient and loads a
 * fixed page address. That client dismisses the screen's progress dialog when the page finishes
 * loading.
 */
package app.ui;

import android.os.AsyncTask;
import android.webkit.WebView;

import com.gobmx.SyroDor.R;

import mx.gob.SyroDor.Activity.TyCActivity;

public class TyCLoadTask extends AsyncTask<Void, Void, Void> {

    public final TyCActivity activity;

    public TyCLoadTask(TyCActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        TyCActivity.setWebView(this.activity, (WebView) this.activity.findViewById(R.id.WebView_TYC));
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);

        // The client is attached before loadUrl, so the page-finished callback that closes the
        // progress dialog is in place for this load.
        TyCActivity.getWebView(this.activity).setWebViewClient(new TyCWebViewClient(this));
        TyCActivity.getWebView(this.activity).loadUrl("https://www.gob.mx/terminos-privacidad/index.html");
    }
}
