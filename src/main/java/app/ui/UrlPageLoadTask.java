/*
 * Loads the address stored on a UrlPageVC into its web view. doInBackground stores the web view
 * found by id on the activity. onPostExecute, on the UI thread, attaches an UrlPageWebViewClient
 * and loads the URL returned by getUrl.
 */
package app.ui;

import android.os.AsyncTask;
import android.webkit.WebView;

import com.gobmx.SyroDor.R;

import mx.gob.SyroDor.Activity.UrlPageVC;

public class UrlPageLoadTask extends AsyncTask<Void, Void, Void> {

    public final UrlPageVC activity;

    public UrlPageLoadTask(UrlPageVC activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        UrlPageVC.setWebView(this.activity, (WebView) this.activity.findViewById(R.id.WebView_URLPage));
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);

        UrlPageVC.getWebView(this.activity).setWebViewClient(new UrlPageWebViewClient(this));
        // The URL comes from the activity, so it must be set before this task executes.
        UrlPageVC.getWebView(this.activity).loadUrl(UrlPageVC.getUrl(this.activity));
    }
}
