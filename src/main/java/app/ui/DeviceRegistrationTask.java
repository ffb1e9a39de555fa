/*
 * Background counterpart of DeviceRegistrationCallback: doInBackground reads the IMEI and object
 * id from the callback's installation and passes them, with the activity, to
 * NotificacionesActivity.deleteDuplicateInstallations off the main thread.
 */
package app.ui;

import android.os.AsyncTask;

import mx.gob.SyroDor.Activity.NotificacionesActivity;

public class DeviceRegistrationTask extends AsyncTask<Void, Void, Void> {
    public final DeviceRegistrationCallback registration;

    public DeviceRegistrationTask(DeviceRegistrationCallback deviceRegistrationCallback) {
        this.registration = deviceRegistrationCallback;
    }

    @Override
    public Void doInBackground(Void... params) {
        NotificacionesActivity.deleteDuplicateInstallations(registration.activity, registration.installation.getString("IMEI"), registration.installation.getObjectId());
        return null;
    }
}
