/*
 * Dialog button listener on the dashboard that asks for runtime permissions. On click it checks
 * camera, phone state, Wi-Fi state, internet and network state against the activity. It gathers
 * the names of those not granted and passes them to ActivityCompat.requestPermissions. The
 * activity's permission result callback then receives the outcome.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;

import mx.gob.SyroDor.Activity.DashboardActivity;

public class DashboardPermissionRequestListener
implements DialogInterface.OnClickListener {
	
	public final DashboardActivity activity;
	
	public DashboardPermissionRequestListener(
		final DashboardActivity activity) {
		this.activity = activity;
	}
	
	// Requests only the permissions that have not been granted yet
	public void onClick(
		final DialogInterface dialogInterface,
		final int which) {
        // The list keeps the order of the checks below. For example, if only camera and network
        // state are denied, it holds CAMERA and then ACCESS_NETWORK_STATE.
        final ArrayList<String> arrayList = new ArrayList<String>();
        final int cameraPermission = ContextCompat.checkSelfPermission(this.activity, "android.permission.CAMERA");
        final int phoneStatePermission = ContextCompat.checkSelfPermission(this.activity, "android.permission.READ_PHONE_STATE");
        final int wifiStatePermission = ContextCompat.checkSelfPermission(this.activity, "android.permission.ACCESS_WIFI_STATE");
        final int internetPermission = ContextCompat.checkSelfPermission(this.activity, "android.permission.INTERNET");
        final int networkStatePermission = ContextCompat.checkSelfPermission(this.activity, "android.permission.ACCESS_NETWORK_STATE");
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            arrayList.add("android.permission.CAMERA");
        }
        if (phoneStatePermission != PackageManager.PERMISSION_GRANTED) {
            arrayList.add("android.permission.READ_PHONE_STATE");
        }
        if (wifiStatePermission != PackageManager.PERMISSION_GRANTED) {
            arrayList.add("android.permission.ACCESS_WIFI_STATE");
        }
        if (internetPermission != PackageManager.PERMISSION_GRANTED) {
            arrayList.add("android.permission.INTERNET");
        }
        if (networkStatePermission != PackageManager.PERMISSION_GRANTED) {
            arrayList.add("android.permission.ACCESS_NETWORK_STATE");
        }
        // Request code 1 identifies this request in the result callback. The which argument is
        // ignored, so any button given this listener triggers the same request.
        ActivityCompat.requestPermissions(this.activity, arrayList.toArray(new String[arrayList.size()]), 1);
	}
}
