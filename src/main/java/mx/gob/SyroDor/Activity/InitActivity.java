/*
 * Entry screen: when the shared service helper already finds an accessed entity, it launches
 * DashboardActivity with request code 1; otherwise it wires the login button to an InitScanClick
 * handler. When the permission request with code 1 returns, full grants lead to PinActivity on an
 * emulator or QRActivity on a device, and any denial shows a non-cancellable warning with accept
 * and cancel listeners. A child result of 1234 rewires the login button.
 */
package mx.gob.SyroDor.Activity;

import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertController;
import android.view.KeyEvent;
import android.widget.Button;

import com.gobmx.SyroDor.R;

import app.base.AppBase;

import app.ui.InitScanClick;
import app.ui.InitDialogClickListener;
import app.ui.PermissionRequestListener;

public class InitActivity extends AppCompatActivity {

    public Button loginButton;

    /**
     * A heuristic over Build fields: true when any listed prefix or substring matches, such as a
     * fingerprint beginning with "generic" or a Genymotion manufacturer.
     */
    public boolean isEmulator(){
        return (
            Build.FINGERPRINT.startsWith("generic")
            || Build.FINGERPRINT.startsWith("unknown")
            || Build.MODEL.contains("google_sdk")
            || Build.MODEL.contains("Emulator")
            || Build.MODEL.contains("Android SDK built for x86")
            || Build.MANUFACTURER.contains("Genymotion")
            || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
            || "google_sdk".equals(Build.PRODUCT)
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Looks the button up again before wiring it, so the handler is set even when onCreate
        // took the dashboard path and never wired it.
        if (resultCode == 1234){
            this.loginButton = (Button) this.findViewById(R.id.LoginButton);
            loginButton.setOnClickListener(new InitScanClick(this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_init);

        if (AppBase.serviceHelper.findAccessedEntity() != null) {
            //Si hay una sesión iniciada por lo menos, se envía a la página principal
            Intent next = new Intent(InitActivity.this, DashboardActivity.class);
            startActivityForResult(next, 1);
        } else {
            //Si no hay una instancia, el botón abre para un nuevo login.
            this.loginButton = (Button) this.findViewById(R.id.LoginButton);
            loginButton.setOnClickListener(new InitScanClick(this));
        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        // Key code 1234 also finishes any child started with request code 1234; in every case the
        // event then goes to the superclass.
        if(keyCode == 1234){
            finishActivity(1234);
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:

                // An empty grant array counts as denied; otherwise one non-granted entry is
                // enough, e.g. [GRANTED, DENIED] gives false. The loop assumes both arrays have
                // the same length.
                Boolean allowAllPermissions = grantResults.length > 0;
                for (int i = 0; i < permissions.length; i += 1) {
                    if(grantResults[i] != PackageManager.PERMISSION_GRANTED){
                        allowAllPermissions = false;
                    }
                }

                if(allowAllPermissions){
                    if(this.isEmulator()){
                        //En un emulador se abre PinActivity en lugar de QRActivity.

                        Intent next = new Intent(InitActivity.this, PinActivity.class);
                        startActivityForResult(next, 1);
                    }
                    else{
                        Intent next = new Intent(InitActivity.this, QRActivity.class);
                        startActivityForResult(next, 1);
                    }
                }
                else {
                    AlertDialog.Builder permisosAlert = new AlertDialog.Builder(this);
                    // The builder's parameters are written directly; with cancelable false, only
                    // the two buttons close the dialog.
                    AlertController.AlertParams alertParams = permisosAlert.P;
                    alertParams.mCancelable = false;
                    alertParams.mTitle = "¡Advertencia!";
                    alertParams.mMessage = "Es necesario aceptar todos los permisos para poder iniciar sesión y que la aplicación funcione correctamente.";
                    PermissionRequestListener acceptListener = new PermissionRequestListener(this);
                    alertParams.mNeutralButtonText = "ACEPTAR";
                    alertParams.mNeutralButtonListener = acceptListener;
                    InitDialogClickListener cancelListener = new InitDialogClickListener(this);
                    alertParams.mNegativeButtonText = "CANCELAR";
                    alertParams.mNegativeButtonListener = cancelListener;

                    permisosAlert.create().show();
                }
                break;
        }
    }
}
