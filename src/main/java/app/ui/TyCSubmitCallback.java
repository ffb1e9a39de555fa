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

    // Callback

    @Override
    public void onResult(ServiceResponse r) {
        this.activity.progressFirmaDialog.dismiss();

        if (r.status == null) {
            Intent i1 = new Intent();

            this.activity.setResult(1111, i1);
            this.activity.finish();
        } else {
            Toast.makeText(this.activity, "¡Error!\n" + r.status, Toast.LENGTH_LONG).show();
        }
    }
}
