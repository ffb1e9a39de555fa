/*
 * Shows a procedure page for a URL received in the launch intent. A spinner stays up while
 * UrlPageLoadTask runs, and the accept and cancel buttons are wired to their listeners. The static
 * accessors let those helper classes read this activity's URL, web view and spinner.
 */
package mx.gob.SyroDor.Activity;

import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.webkit.WebView;
import android.widget.Button;

import com.gobmx.SyroDor.R;

import com.kaopiz.kprogresshud.KProgressHUD;

import app.ui.UrlPageLoadTask;
import app.ui.UrlPageAcceptClickListener;
import app.ui.UrlPageCancelClickListener;

public class UrlPageVC extends AppCompatActivity {
    public KProgressHUD mProgress;
    public WebView webView;
    public Button aceptar, cancelar;
    /**
     * Empty until onCreate reads the "UrlString" extra.
     */
    public String url = "";

    public static WebView getWebView(UrlPageVC activity) {
        return activity.webView;
    }

    public static void setWebView(UrlPageVC activity, WebView webView) {
        activity.webView = webView;
    }

    public static KProgressHUD getProgressDialog(UrlPageVC activity) {
        return activity.mProgress;
    }

    public static String getUrl(UrlPageVC activity) {
        return activity.url;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_urlpagevc);
        //set tool bar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String title = "Trámite";

        // The two-argument fromHtml exists only from API 24 (N), so older versions use the
        // single-argument form to tint the title.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            getSupportActionBar().setTitle(Html.fromHtml("<font color='#343434'>" + title + "</font>",Html.FROM_HTML_MODE_LEGACY));
        } else {
            getSupportActionBar().setTitle(Html.fromHtml("<font color='#343434'>" + title + "</font>"));
        }

        // Above Lollipop the color is read through ContextCompat, otherwise through
        // Resources.getColor.
        int toolbarColor =  android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP ? ContextCompat.getColor(getApplicationContext(), R.color.colorFondoGrisClaro) : getResources().getColor(R.color.colorFondoGrisClaro);
        ColorDrawable colorDrawable = new ColorDrawable(toolbarColor);
        getSupportActionBar().setBackgroundDrawable(colorDrawable);
        //end tool bar
        url = this.getIntent().getExtras().getString("UrlString");

        // The launching intent must carry extras, since getExtras() returns null when there are
        // none. url is read from "UrlString" before UrlPageLoadTask starts, so getUrl returns it
        // from then on. The spinner cannot be cancelled by the user.
        mProgress = new KProgressHUD(this);
        mProgress.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        mProgress.setLabel("Cargando trámite...");
        mProgress.setCancellable(false);
        mProgress.mAnimateSpeed = 2;
        mProgress.setDimAmount(0.5f);
        mProgress.show();
        new UrlPageLoadTask(this).execute();
        aceptar = (Button) findViewById(R.id.button_URLPage_aceptar);
        cancelar = (Button) findViewById(R.id.button_URLPage_cancelar);
        aceptar.setOnClickListener(new UrlPageAcceptClickListener(this));
        cancelar.setOnClickListener(new UrlPageCancelClickListener(this));





    }//end onCreate
}
