/*
 * Builds the list of permissions the init activity lacks when a dialog button is pressed, then
 * requests them all in one call. Each of five permissions is checked in turn and the missing ones
 * are added in that order. The array is passed to requestPermissions with request code 1, and the
 * result goes back to the activity.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import mx.gob.SyroDor.Activity.InitActivity;

public class PermissionRequestListener implements DialogInterface.OnClickListener {
    public final InitActivity activity;

    public PermissionRequestListener(InitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        List<String> listPermissionsNeeded = new ArrayList<>();

        // Each check returns PERMISSION_GRANTED or PERMISSION_DENIED; only the former is skipped
        // below.
        int cameraPermission = android.support.v4.content.ContextCompat.checkSelfPermission(this.activity, "android.permission.CAMERA");
        int phoneStatePermission = android.support.v4.content.ContextCompat.checkSelfPermission(this.activity, "android.permission.READ_PHONE_STATE");
        int wifiStatePermission = android.support.v4.content.ContextCompat.checkSelfPermission(this.activity, "android.permission.ACCESS_WIFI_STATE");
        int internetPermission = android.support.v4.content.ContextCompat.checkSelfPermission(this.activity, "android.permission.INTERNET");
        int networkStatePermission = android.support.v4.content.ContextCompat.checkSelfPermission(this.activity, "android.permission.ACCESS_NETWORK_STATE");

        // The order of these checks fixes the array order: with only camera and phone state
        // missing, the request is [CAMERA, READ_PHONE_STATE].
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add("android.permission.CAMERA");
        }

        if (phoneStatePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add("android.permission.READ_PHONE_STATE");
        }

        if (wifiStatePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add("android.permission.ACCESS_WIFI_STATE");
        }

        if (internetPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add("android.permission.INTERNET");
        }

        if (networkStatePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add("android.permission.ACCESS_NETWORK_STATE");
        }

        // The dialog and the button pressed are ignored, so the request is made whichever button
        // was tapped.
        android.support.v4.app.ActivityCompat.requestPermissions(this.activity, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 1);
    }
}
