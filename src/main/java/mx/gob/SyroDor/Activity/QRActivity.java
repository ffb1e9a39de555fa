package mx.gob.SyroDor.Activity;

import a.b.g.a.o;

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

import d.c.a.a.c.a_2;
import d.c.a.a.c.c_2;
import d.c.a.a.c.d_2;
import d.c.a.a.e.a.f_2;
import d.c.a.a.e.c.q;
import app.search.internal.i_2;
import d.c.c.m;

import f.a.a.a.g_2;
import f.a.a.b.b_2;

import app.ui.QRBackClickListener;
import app.ui.QRDelayTask;
import app.ui.QRScannerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;

import org.json.JSONException;
import org.json.JSONObject;

public class QRActivity extends o implements b_2.ResultHandler {
    public b_2 mQrReader;
    public f_2 client;
    public JSONObject qrData;
    public RelativeLayout readerView;
    public ImageView backButton;
    public LinearLayout layoutNoRed;

    public a_2 getIndexApiAction() {
        d_2 object = new d_2.Builder().a("QR Page")
                .a(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .a();

        a_2.Builder builder = new a_2.Builder("http://schema.org/ViewAction");
        q.a(object);
        q.a((Object) "object");
        if (object != null) {
            builder.a.putParcelable("object", object.a);
        }
        q.a((Object) "http://schema.org/CompletedActionStatus");
        q.a((Object) "actionStatus");
        builder.a.putString("actionStatus", "http://schema.org/CompletedActionStatus");
        return builder.a();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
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

        layoutNoRed = findViewById(R.id.layoutNoRed);
        layoutNoRed.bringToFront();
        layoutNoRed.setVisibility(View.GONE);
        readerView = findViewById(R.id.readerView);
        backButton = findViewById(R.id.imgRegreso);
            // Programmatically initialize the scanner view
        mQrReader = new QRScannerView(this, this);
        List<d.c.c.a_2> scannableFormats = new ArrayList<d.c.c.a_2>();
        scannableFormats.add(d.c.c.a_2.QR_CODE);
        mQrReader.k = scannableFormats;
        mQrReader.b();
        mQrReader.setFlash(false);

        // Enable autofocus, applying it to the camera preview if it already exists
        f.a.a.a.a_2 scannerBase = mQrReader;
        scannerBase.g = true;
        g_2 preview = scannerBase.b;
        if (preview != null) {
            preview.setAutoFocus(true);
        }
        readerView.addView(mQrReader);
        qrData = new JSONObject();
        mQrReader.l = this;

        backButton.setOnClickListener(new QRBackClickListener(this));

        f_2.Builder builder = new f_2.Builder(this);
        d.c.a.a.e.a.a_2 api = d.c.a.a.c.b_2.a;
        q.a(api, "Api must not be null");
        builder.j.put(api, null);
        List scopes = api.a.a(null);
        builder.c.addAll(scopes);
        builder.b.addAll(scopes);
        client = builder.a();
        updateNetworkState(getApplicationContext());

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == 1234) {
            finishActivity(1234);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stop the preview, release the camera and quit its handler thread
        f.a.a.a.a_2 scanner = mQrReader;
        if (scanner.a != null) {
            scanner.b.c();
            scanner.b.a(null, null);
            scanner.a.a.release();
            scanner.a = null;
        }
        HandlerThread cameraThread = scanner.e;
        if (cameraThread != null) {
            cameraThread.quit();
            scanner.e = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mQrReader.a();
    }

    @Override
    public void onStart() {
        super.onStart();
        client.c();
        c_2 appIndexApi = d.c.a.a.c.b_2.b;
        ((i_2) appIndexApi).a(client, getIndexApiAction(), 1);
    }

    @Override
    public void onStop() {
        super.onStop();
        c_2 appIndexApi = d.c.a.a.c.b_2.b;
        ((i_2) appIndexApi).a(client, getIndexApiAction(), 2);
        client.d();
    }//onStop

    @Override
    public void a(final m rawResult) {
        String qrText = rawResult.a;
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
                    startActivityForResult(intent, 1);

                } else {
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
