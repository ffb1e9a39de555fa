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

        int result = android.support.v4.content.ContextCompat.checkSelfPermission(this.activity, "android.permission.CAMERA");
        int result1 = android.support.v4.content.ContextCompat.checkSelfPermission(this.activity, "android.permission.READ_PHONE_STATE");
        int result2 = android.support.v4.content.ContextCompat.checkSelfPermission(this.activity, "android.permission.ACCESS_WIFI_STATE");
        int result3 = android.support.v4.content.ContextCompat.checkSelfPermission(this.activity, "android.permission.INTERNET");
        int result4 = android.support.v4.content.ContextCompat.checkSelfPermission(this.activity, "android.permission.ACCESS_NETWORK_STATE");

        if (result != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add("android.permission.CAMERA");
        }

        if (result1 != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add("android.permission.READ_PHONE_STATE");
        }

        if (result2 != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add("android.permission.ACCESS_WIFI_STATE");
        }

        if (result3 != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add("android.permission.INTERNET");
        }

        if (result4 != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add("android.permission.ACCESS_NETWORK_STATE");
        }

        android.support.v4.app.ActivityCompat.requestPermissions(this.activity, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 1);
    }
}
