/*
 * Scans QR codes with a camera view built in onCreate and passes valid codes on to PinActivity.
 * Decoded codes reach handleResult through the scanner's result handler. Text of the form code +
 * "gobmx" + email|name is split apart and sent on; anything else shows a toast and starts
 * QRDelayTask. Result codes 1234 and 1111 that come back from PinActivity are passed to this
 * activity's caller before it finishes. The camera is opened in onResume and released in onPause,
 * the app-indexing client is connected and recorded around onStart and onStop, and the no-network
 * banner is set once at creation.
 */
package mx.gob.SyroDor.Activity;

import android.support.v7.app.AppCompatActivity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.HandlerThread;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.gobmx.SyroDor.R;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndexApi;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.Preconditions;
import app.search.internal.AppIndexApiImpl;
import com.google.zxing.Result;

import me.dm7.barcodescanner.core.CameraPreview;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

import app.ui.QRBackClickListener;
import app.ui.QRDelayTask;
import app.ui.QRScannerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;

import org.json.JSONException;
import org.json.JSONObject;

public class QRActivity extends AppCompatActivity implements ZXingScannerView.ResultHandler {
    /**
     * Created in onCreate; onResume and onPause use it without a null check, so onCreate must have
     * run first.
     */
    public ZXingScannerView mQrReader;
    public GoogleApiClient client;
    /**
     * Replaced with a new object on every scan, holding the full scanned text under "qrCode".
     */
    public JSONObject qrData;
    public RelativeLayout readerView;
    public ImageView backButton;
    /**
     * No-network banner, made visible only by updateNetworkState when no network is connected.
     */
    public LinearLayout layoutNoRed;

    /**
     * Builds a fresh schema.org ViewAction with a completed status around a Thing named "QR Page".
     * onStart and onStop each call it, so both records describe the same page.
     */
    public Action getIndexApiAction() {
        Thing object = new Thing.Builder().setName("QR Page")
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();

        Action.Builder builder = new Action.Builder("http://schema.org/ViewAction");
        Preconditions.checkNotNull(object);
        Preconditions.checkNotNull((Object) "object");
        if (object != null) {
            builder.properties.putParcelable("object", object.properties);
        }
        Preconditions.checkNotNull((Object) "http://schema.org/CompletedActionStatus");
        Preconditions.checkNotNull((Object) "actionStatus");
        builder.properties.putString("actionStatus", "http://schema.org/CompletedActionStatus");
        return builder.build();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only 1234 and 1111 are forwarded, each with its own code, to the caller before
        // finishing. Any other result, including a plain return from PinActivity, leaves the
        // scanner on screen.
        if (resultCode == 1234) {
            setResult(1234, new Intent());
            finish();
        }else if(resultCode==1111){
            setResult(1111, new Intent());
            finish();
        }
    }//onActivityResult

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr);

        findViewById(android.R.id.content);

        // The banner is raised above the other views and stays hidden until updateNetworkState, at
        // the end of onCreate, decides whether to show it.
        layoutNoRed = findViewById(R.id.layoutNoRed);
        layoutNoRed.bringToFront();
        layoutNoRed.setVisibility(View.GONE);
        readerView = findViewById(R.id.readerView);
        backButton = findViewById(R.id.imgRegreso);
            // Programmatically initialize the scanner view
        mQrReader = new QRScannerView(this, this);
        // Restricting the list to QR_CODE keeps other barcode types from being decoded.
        // initMultiFormatReader has to run after mFormats is set so the reader is built with this
        // list.
        List<com.google.zxing.BarcodeFormat> scannableFormats = new ArrayList<com.google.zxing.BarcodeFormat>();
        scannableFormats.add(com.google.zxing.BarcodeFormat.QR_CODE);
        mQrReader.mFormats = scannableFormats;
        mQrReader.initMultiFormatReader();
        mQrReader.setFlash(false);

        // Enable autofocus, applying it to the camera preview if it already exists
        me.dm7.barcodescanner.core.BarcodeScannerView scannerBase = mQrReader;
        // Setting the flag covers a preview that is created later; a preview that already exists
        // gets autofocus applied directly.
        scannerBase.mAutofocusState = true;
        CameraPreview preview = scannerBase.mPreview;
        if (preview != null) {
            preview.setAutoFocus(true);
        }
        readerView.addView(mQrReader);
        qrData = new JSONObject();
        // Routes decoded results to handleResult on this activity.
        mQrReader.mResultHandler = this;

        backButton.setOnClickListener(new QRBackClickListener(this));

        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        com.google.android.gms.common.api.Api api = com.google.android.gms.appindexing.AppIndex.API;
        Preconditions.checkNotNull(api, "Api must not be null");
        // Registers AppIndex.API with no options and adds its implied scopes to both the full and
        // the required scope sets before the client is built.
        builder.apis.put(api, null);
        List scopes = api.mClientBuilder.getImpliedScopes(null);
        builder.allScopes.addAll(scopes);
        builder.requiredScopes.addAll(scopes);
        client = builder.build();
        // Runs last because it writes layoutNoRed, which is only assigned above.
        updateNetworkState(getApplicationContext());

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only key code 1234 finishes a child activity started with request code 1234; every key
        // still goes on to the default handling.
        if (keyCode == 1234) {
            finishActivity(1234);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stop the preview, release the camera and quit its handler thread
        me.dm7.barcodescanner.core.BarcodeScannerView scanner = mQrReader;
        // The preview is stopped and detached before the camera is released, so it never uses a
        // released camera. Clearing the wrapper lets onResume's startCamera open a new camera and
        // makes a second pause skip this block.
        if (scanner.mCameraWrapper != null) {
            scanner.mPreview.stopCameraPreview();
            scanner.mPreview.setCamera(null, null);
            scanner.mCameraWrapper.mCamera.release();
            scanner.mCameraWrapper = null;
        }
        // Quitting the handler thread and nulling it leaves nothing running for the camera while
        // paused.
        HandlerThread cameraThread = scanner.mCameraHandlerThread;
        if (cameraThread != null) {
            cameraThread.quit();
            scanner.mCameraHandlerThread = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mQrReader.startCamera();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The client is connected before the action is recorded, and onStop records before
        // disconnecting, so each record is made while the client is connected.
        client.connect();
        AppIndexApi appIndexApi = com.google.android.gms.appindexing.AppIndex.AppIndexApi;
        ((AppIndexApiImpl) appIndexApi).recordAction(client, getIndexApiAction(), 1);
    }

    @Override
    public void onStop() {
        super.onStop();
        AppIndexApi appIndexApi = com.google.android.gms.appindexing.AppIndex.AppIndexApi;
        ((AppIndexApiImpl) appIndexApi).recordAction(client, getIndexApiAction(), 2);
        client.disconnect();
    }//onStop

    @Override
    public void handleResult(final Result rawResult) {
        String qrText = rawResult.text;
        String[] qrParts = qrText.split("gobmx");
        HashMap<String, String> childDataEmail = new HashMap<String, String>();
        qrData = new JSONObject();
        try {
            qrData.put("qrCode", qrText);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (qrParts.length == 2 && qrText.contains("gobmx")) {
                String qrCode = qrParts[0];
                String userData = qrParts[1];
                StringTokenizer userTokens = new StringTokenizer(userData, "|");
                if (userTokens.countTokens() == 2) {
                    Intent intent;
                    intent = new Intent(this, PinActivity.class);
                    String correo = userTokens.nextToken();
                    String nombre = userTokens.nextToken();
                    intent.putExtra("Correo", correo);
                    intent.putExtra("Nombre", nombre);
                    intent.putExtra("StringQr",qrCode);
                    // Uses request code 1; the result PinActivity sets comes back through
                    // onActivityResult.
                    startActivityForResult(intent, 1);

                } else {
                    // Both invalid branches show the same toast and start QRDelayTask with this
                    // activity.
                    Toast.makeText(this, "¡QR Inválido!\nFavor de introducir un QR válido.", Toast.LENGTH_SHORT).show();
                    new QRDelayTask(this).execute();
                }
        }else {
                Toast.makeText(this, "¡QR Inválido!\nFavor de introducir un QR válido.", Toast.LENGTH_SHORT).show();
                new QRDelayTask(this).execute();

        }//end if

    }

    public void updateNetworkState(Context context) {
        ConnectivityManager connManager;
        NetworkInfo[] networkInfo;
        int connected = 0;
        connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        networkInfo = connManager.getAllNetworkInfo();
        // One CONNECTED entry is enough. An empty array leaves connected at 0, so the banner is
        // shown.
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
