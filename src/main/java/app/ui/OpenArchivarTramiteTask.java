package app.ui;

import android.content.Intent;
import android.os.AsyncTask;

import mx.gob.SyroDor.Activity.ArchivarTramiteActivity;
import mx.gob.SyroDor.Activity.DashboardActivity;

public class OpenArchivarTramiteTask extends AsyncTask<Void, Void, Void> {
    public final DashboardActivity activity;

    public OpenArchivarTramiteTask(DashboardActivity activity) {
        this.activity = activity;
    }

    // Short wait before the archive screen is opened
    @Override
    public Void doInBackground(Void... params) {
        try {
            Thread.sleep(500);
        }
        catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);

        Intent intent = new Intent(activity, ArchivarTramiteActivity.class);
        activity.startActivityForResult(intent, 0);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
