/*
 * Reacts to the result of notifying all notices. Both paths dismiss the activity's progress
 * dialog. Success shows a confirmation, returns result code 2020 with an empty intent and finishes
 * the activity. A failure only shows the status text and keeps the screen open.
 */
package app.ui;

import android.content.Intent;
import android.widget.Toast;

import app.callbacks.DeviceCallback;
import app.models.ServiceResponse;
import mx.gob.SyroDor.Activity.AvisosActivity;

public class AvisosNotifyCallback
        implements DeviceCallback {

    public final AvisosActivity activity;

    public AvisosNotifyCallback(AvisosActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResult(final ServiceResponse result) {
        if (result.status == null) {
            activity.progressDialog.dismiss();
            Toast.makeText(activity, "¡Se han notificado todos los avisos satisfactoriamente!", Toast.LENGTH_LONG).show();
            Intent resultIntent = new Intent();
            activity.setResult(2020, resultIntent);
            activity.finish();
        } else {
            activity.progressDialog.dismiss();
            Toast.makeText(activity, result.status, Toast.LENGTH_LONG).show();
        }
    }
}
