/*
 * Waits about 2.2 seconds on a background thread, then resumes the QR reader's camera preview on
 * the UI thread, passing the activity as the result handler.
 */
package app.ui;

import android.os.AsyncTask;

import mx.gob.SyroDor.Activity.QRActivity;

public class QRDelayTask extends AsyncTask<Void, Void, Void> {

    public final QRActivity activity;
    public QRDelayTask(QRActivity activity) {
        this.activity = activity;
    }

    @Override
    public Void doInBackground(Void... params) {

        try {
            // An interrupt only ends the wait early; onPostExecute still runs and resumes the
            // preview.
            Thread.sleep(2200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return null;

    }

    @Override
    public void onPostExecute(Void result) {

        super.onPostExecute(result);
        activity.mQrReader.resumeCameraPreview(activity);

    }
}
