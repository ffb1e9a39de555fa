/*
 * AsyncTask that waits half a second in the background, then opens the notifications activity from
 * the main activity with a fade transition.
 */
package app.ui;

import android.content.Intent;
import android.os.AsyncTask;

import mx.gob.SyroDor.Activity.MainActivity;
import mx.gob.SyroDor.Activity.NotificacionesActivity;

public class NotificacionesTask extends AsyncTask<Void, Void, Void> {
    public final MainActivity activity;

    public NotificacionesTask(MainActivity activity) {
        this.activity = activity;
    }

    // Short wait before the notifications screen is opened
    @Override
    public Void doInBackground(Void... params) {
        try {
            // 500 ms off the UI thread; an interrupt only prints the stack trace, and the task
            // still finishes.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);

        Intent intent = new Intent(activity, NotificacionesActivity.class);
        activity.startActivityForResult(intent, 0);
        // Must follow startActivityForResult so the fade applies to that transition.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
