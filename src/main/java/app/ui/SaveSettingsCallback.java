/*
 * Handles the reply to the settings request. The progress dialog stored on the activity is
 * dismissed first. On success it shows a toast and navigates up; on failure it shows the status
 * text as a toast.
 */
package app.ui;

import android.widget.Toast;

import app.base.AppBase;
import app.models.ServiceResponse;
import app.callbacks.DeviceCallback;
import mx.gob.SyroDor.Activity.NotificacionesActivity;

/**
 * Callback after sending settings to remote server
 */
public class SaveSettingsCallback implements DeviceCallback {

    public final NotificationSaveClickListener owner;

    public SaveSettingsCallback(NotificationSaveClickListener notificationSaveClickListener) {
        this.owner = notificationSaveClickListener;
    }

    @Override
    public void onResult(ServiceResponse response) {
        NotificacionesActivity.getLoadingDialog(this.owner.activity).dismiss();
        // A null status means success; any non-null status is shown to the user word for word.
        if (response.status == null) {
            Toast.makeText(owner.activity.getApplicationContext(), "Se ha guardado la configuración exitosamente.", Toast.LENGTH_LONG).show();
            owner.activity.onSupportNavigateUp();
        } else {
            NotificacionesActivity.getLoadingDialog(this.owner.activity).dismiss();
            Toast.makeText(this.owner.activity, response.status, Toast.LENGTH_LONG).show();
            // Only this exact status string triggers a reset of local data, which
            // SaveSettingsResultFinishCallback handles; any other error leaves the screen open.
            if (response.status.equals("Dispositivo no vinculado, favor de verificar")) {
                AppBase.serviceHelper.resetLocalData(new SaveSettingsResultFinishCallback(this));
            }
        }
    }
}
