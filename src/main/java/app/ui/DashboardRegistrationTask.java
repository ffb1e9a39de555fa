/*
 * Calls DashboardActivity.deleteOtherInstallations on a background thread, passing the activity
 * and the IMEI and object id read from the installation held by the InstallationSaveCallback.
 */
package app.ui;

import android.os.AsyncTask;

import mx.gob.SyroDor.Activity.DashboardActivity;

public class DashboardRegistrationTask extends AsyncTask<Void, Void, Void> {
    public final InstallationSaveCallback registration;

    public DashboardRegistrationTask(InstallationSaveCallback callback) {
        this.registration = callback;
    }

    @Override
    public Void doInBackground(Void... params) {
        DashboardActivity.deleteOtherInstallations(registration.activity, registration.installation.getString("IMEI"), registration.installation.getObjectId());
        return null;
    }
}
