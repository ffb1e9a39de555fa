/*
 * Handles the reply to the terms signature submission. It dismisses the signing progress dialog in
 * every case. A null status counts as success and finishes the screen with result code 1111. Any
 * other status keeps the screen open and shows a toast with that status.
 */
package app.ui;

import android.content.Intent;
import android.widget.Toast;

import mx.gob.SyroDor.Activity.TyCActivity;

import app.callbacks.DeviceCallback;
import app.models.ServiceResponse;

public class TyCSubmitCallback implements DeviceCallback {

    public final TyCActivity activity;

    public TyCSubmitCallback(TyCActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ServiceResponse response) {
        this.activity.progressFirmaDialog.dismiss();

        if (response.status == null) {
            Intent intent = new Intent();

            this.activity.setResult(1111, intent);
            this.activity.finish();
        } else {
            Toast.makeText(this.activity, "¡Error!\n" + response.status, Toast.LENGTH_LONG).show();
        }
    }
}
