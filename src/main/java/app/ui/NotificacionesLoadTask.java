/*
 * Opens the notifications screen from the dashboard after a half-second pause. doInBackground only
 * sleeps for 500 ms off the UI thread. onPostExecute then runs on the UI thread and starts the
 * screen for result with request code 0, using a fade transition.
 */
package app.ui;

import android.content.Intent;
import android.os.AsyncTask;

import mx.gob.SyroDor.Activity.DashboardActivity;
import mx.gob.SyroDor.Activity.NotificacionesActivity;

public class NotificacionesLoadTask extends AsyncTask<Void, Void, Void> {

    public final DashboardActivity activity;

    public NotificacionesLoadTask(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            // If the sleep is interrupted it ends early, and the screen still opens.
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);

        Intent intent = new Intent(this.activity, NotificacionesActivity.class);

        this.activity.startActivityForResult(intent, 0);
        this.activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
