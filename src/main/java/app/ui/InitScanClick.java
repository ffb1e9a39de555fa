/*
 * Handles the scan button on the initial screen. It collects the listed permissions that are not
 * yet granted and, if any are missing, requests them with request code 1 and stops there. Only
 * when all are already granted does it open a screen: the PIN entry on an emulator, or the QR
 * scanner otherwise, both started for result with request code 1.
 */
package app.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import mx.gob.SyroDor.Activity.InitActivity;
import mx.gob.SyroDor.Activity.PinActivity;
import mx.gob.SyroDor.Activity.QRActivity;

import app.base.AppBase;

public class InitScanClick implements View.OnClickListener {
    public final InitActivity activity;

    public InitScanClick(InitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each missing permission is appended once, in call order, so the request dialog lists
        // them in that order.
        final List<String> permissionsList = new ArrayList<>();

        addPermission(permissionsList, Manifest.permission.CAMERA);
        addPermission(permissionsList, Manifest.permission.READ_PHONE_STATE);
        addPermission(permissionsList, Manifest.permission.ACCESS_WIFI_STATE);
        addPermission(permissionsList, Manifest.permission.INTERNET);
        addPermission(permissionsList, Manifest.permission.ACCESS_NETWORK_STATE);

        // GET_ACCOUNTS is checked, but never requested
        android.support.v4.content.ContextCompat.checkSelfPermission(this.activity, Manifest.permission.GET_ACCOUNTS);

        // A click that triggers the permission request does not go on to open the PIN or QR
        // screen.
        if (!permissionsList.isEmpty()) {
            String[] perms = permissionsList.toArray(new String[permissionsList.size()]);
            android.support.v4.app.ActivityCompat.requestPermissions(this.activity, perms,1);
        } else {
            if (this.activity.isEmulator()) {
                Intent pinIntent = new Intent(this.activity, PinActivity.class);
                // On the emulator path, findFirstEntity is called on serviceHelper before the PIN
                // screen starts.
                AppBase.serviceHelper.findFirstEntity();
                this.activity.startActivityForResult(pinIntent, 1);
            } else {
                Intent qrIntent = new Intent(this.activity, QRActivity.class);
                this.activity.startActivityForResult(qrIntent, 1);
            }
        }
    }

    /**
     * Adds permission to the list when checkSelfPermission reports anything other than granted; a
     * granted permission leaves the list unchanged.
     */
    private void addPermission(List<String> permissionsList, String permission) {
        int result = android.support.v4.content.ContextCompat.checkSelfPermission(this.activity, permission);

        if (result != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
        }
    }
}
