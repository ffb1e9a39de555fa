package mx.gob.SyroDor.Activity;

import a.b.f.b.a_2;
import a.b.g.a.o;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.webkit.WebView;
import android.widget.Button;

import com.gobmx.SyroDor.R;

import d.e.a.g_2;

import app.ui.UrlPageLoadTask;
import app.ui.UrlPageAcceptClickListener;
import app.ui.UrlPageCancelClickListener;

public class UrlPageVC extends o {
    public g_2 mProgress;
    public WebView webView;
    public Button aceptar, cancelar;
    public String url = "";

    public static WebView getWebView(UrlPageVC activity) {
        return activity.webView;
    }

    public static void setWebView(UrlPageVC activity, WebView webView) {
        activity.webView = webView;
    }

    public static g_2 getProgressDialog(UrlPageVC activity) {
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
        k().a(true);
        String title = "Trámite";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            k().a(Html.fromHtml("<font color='#343434'>" + title + "</font>",Html.FROM_HTML_MODE_LEGACY));
        } else {
            k().a(Html.fromHtml("<font color='#343434'>" + title + "</font>"));
        }

        int toolbarColor =  android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP ? a_2.c(getApplicationContext(), R.color.colorFondoGrisClaro) : getResources().getColor(R.color.colorFondoGrisClaro);
        ColorDrawable colorDrawable = new ColorDrawable(toolbarColor);
        k().a(colorDrawable);
        //end tool bar
        url = this.getIntent().getExtras().getString("UrlString");

        mProgress = new g_2(this);
        mProgress.a(g_2.Style.SPIN_INDETERMINATE);
        mProgress.a("Cargando trámite...");
        mProgress.a(false);
        mProgress.f = 2;
        mProgress.a(0.5f);
        mProgress.a();
        new UrlPageLoadTask(this).execute();
        aceptar = (Button) findViewById(R.id.button_URLPage_aceptar);
        cancelar = (Button) findViewById(R.id.button_URLPage_cancelar);
        aceptar.setOnClickListener(new UrlPageAcceptClickListener(this));
        cancelar.setOnClickListener(new UrlPageCancelClickListener(this));





    }//end onCreate
}
