/*
 * Sends a click on the attached view to the QR activity's onBackPressed, so it behaves like the
 * system back action.
 */
package app.ui;

import android.view.View;

import mx.gob.SyroDor.Activity.QRActivity;

public class QRBackClickListener implements View.OnClickListener {
    public final QRActivity activity;

    public QRBackClickListener(QRActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
