/*
 * Opens the notices activity for a result when the view is tapped, but only while the main
 * activity's notices text is not empty.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import mx.gob.SyroDor.Activity.AvisosActivity;
import mx.gob.SyroDor.Activity.MainActivity;

public class AvisosClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public AvisosClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.avisosText.getText().equals("")) {
            Intent intent = new Intent(activity, AvisosActivity.class);
            activity.startActivityForResult(intent, 0);
        }
    }
}
