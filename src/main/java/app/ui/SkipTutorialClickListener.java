/*
 * Handles the tutorial's skip button: it stores ShowTutorial as false in the private "DataDefaul"
 * preferences, then finishes TutorialActivity with RESULT_CANCELED.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import mx.gob.SyroDor.Activity.TutorialActivity;

public class SkipTutorialClickListener implements View.OnClickListener {

    public final TutorialActivity activity;
    public SkipTutorialClickListener(TutorialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        SharedPreferences.Editor editor = activity.getApplicationContext().getSharedPreferences("DataDefaul", Context.MODE_PRIVATE).edit();
        editor.putBoolean("ShowTutorial", false);
        // commit writes synchronously, so the flag is saved before the activity finishes.
        editor.commit();

        Intent backIntent = new Intent();
        // The intent carries no extras; the caller sees only the cancelled result code.
        activity.setResult(Activity.RESULT_CANCELED, backIntent);
        activity.finish();

    }

}
