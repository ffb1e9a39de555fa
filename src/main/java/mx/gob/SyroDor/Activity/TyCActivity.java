/*
 * Shows the terms and notices in a WebView, with a spinner that the user cannot cancel while
 * TyCLoadTask runs, and wires the accept and reject buttons to TyCAcceptClick and TyCRejectClick.
 * loadTerms and loadFirmTerms call AppBase.serviceHelper with TyCResultOkListener and
 * TyCSubmitCallback, each of which holds this activity. The static accessors give such classes the
 * web view and spinner. A child result of 1234 or 1111 ends this screen with 1234 for its caller.
 */
package mx.gob.SyroDor.Activity;

import android.support.v7.app.AppCompatActivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.gobmx.SyroDor.R;

import com.kaopiz.kprogresshud.KProgressHUD;
import app.base.AppBase;
import app.enums.Environment;

import app.ui.TyCLoadTask;
import app.ui.TyCAcceptClick;
import app.ui.TyCRejectClick;
import app.ui.TyCResultOkListener;
import app.ui.TyCSubmitCallback;

public class TyCActivity extends AppCompatActivity {

    public WebView webView;
    public LinearLayout layoutNoRed;
    public Button aceptar, cancelar;
    public KProgressHUD mProgress, progressFirmaDialog = null;

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return false;
    }

    public static WebView getWebView(TyCActivity activity) {
        return activity.webView;
    }

    public static void setWebView(TyCActivity activity, WebView webView) {
        activity.webView = webView;
    }

    public static KProgressHUD getProgressDialog(TyCActivity activity) {
        return activity.mProgress;
    }

    /**
     * Hands this activity to serviceHelper.resetLocalData through TyCResultOkListener, which
     * receives the outcome.
     */
    public void loadTerms() {

        AppBase.serviceHelper.resetLocalData(new TyCResultOkListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tyc);
        findViewById(android.R.id.content);
        layoutNoRed = findViewById(R.id.layoutNoRed);
        layoutNoRed.bringToFront();
        layoutNoRed.setVisibility(View.GONE);
        //inicia barra de herramientas
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String title = "Terminos y Avisos";

        // The two-argument fromHtml exists only from API 24 (N), so older versions use the
        // single-argument form. The font tag shows the title in dark gray.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            getSupportActionBar().setTitle(Html.fromHtml("<font color='#343434'>" + title + "</font>",Html.FROM_HTML_MODE_LEGACY));
        } else {
            getSupportActionBar().setTitle(Html.fromHtml("<font color='#343434'>" + title + "</font>"));
        }

        // ContextCompat.getColor is used above Lollipop, and Resources.getColor at or below it.
        // Both read colorFondoGrisClaro.
        int toolbarColor = android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP ? android.support.v4.content.ContextCompat.getColor(getApplicationContext(), R.color.colorFondoGrisClaro) : getResources().getColor(R.color.colorFondoGrisClaro);
        ColorDrawable colorDrawable = new ColorDrawable(toolbarColor);
        getSupportActionBar().setBackgroundDrawable(colorDrawable);
        // The spinner is shown before the load task starts and cannot be cancelled by the user, so
        // it stays until it is dismissed. A dim amount of 0.5 darkens the screen behind it by
        // half.
        mProgress = new KProgressHUD(this);
        mProgress.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        mProgress.setLabel("Cargando términos y avisos...");
        mProgress.setCancellable(false);
        mProgress.mAnimateSpeed = 2;
        mProgress.setDimAmount(0.5f);
        mProgress.show();
        new app.ui.TyCLoadTask(this).execute();
        aceptar = (Button) findViewById(R.id.button_tycactive_aceptar);
        cancelar = (Button) findViewById(R.id.button_tycactive_cancelar);
        aceptar.setOnClickListener(new TyCAcceptClick(this));
        cancelar.setOnClickListener(new TyCRejectClick(this));
        updateNetworkState(getApplicationContext());

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Both 1234 and 1111 finish this screen with result 1234, so the caller sees one code for
        // either. Other results leave the screen open.
        if (resultCode == 1234) {
            setResult(1234, new Intent());
            finish();
        }else if(resultCode==1111){
            setResult(1234, new Intent());
            finish();

        }
    }//end onActivityResult

    /**
     * Shows a separate spinner labelled from the firmTermyCon string and keeps it in
     * progressFirmaDialog. It then calls signTerms for Environment.PROD with TyCSubmitCallback
     * holding this activity.
     */
    public void loadFirmTerms() {
        final KProgressHUD firmaProgress = new KProgressHUD(this);
        firmaProgress.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        firmaProgress.setCancellable(false);
        firmaProgress.mAnimateSpeed = 2;
        firmaProgress.setLabel(this.getApplicationContext().getResources().getString(R.string.firmTermyCon));
        firmaProgress.show();
        this.progressFirmaDialog = firmaProgress;
        AppBase.serviceHelper.signTerms(Environment.PROD, new app.ui.TyCSubmitCallback(this));
    }

    /**
     * Same check as QRActivity: the banner is shown only when no network entry is CONNECTED,
     * including when the array is empty.
     */
    public void updateNetworkState(Context context) {
       ConnectivityManager connManager;
        NetworkInfo[] networkInfo;
        int connected = 0;
        connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        networkInfo = connManager.getAllNetworkInfo();
        for (int i = 0; i < networkInfo.length; i++) {
            if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                connected = 1;
            }
        }
        if (connected == 1) {
            layoutNoRed.setVisibility(View.GONE);
        } else {
            layoutNoRed.setVisibility(View.VISIBLE);
        }
    }

}
