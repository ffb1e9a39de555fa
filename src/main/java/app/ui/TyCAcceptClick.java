/*
 * Handles the accept button on the terms screen; the click is passed on to the activity's
 * loadFirmTerms.
 */
package app.ui;

import android.view.View;

import mx.gob.SyroDor.Activity.TyCActivity;

public class TyCAcceptClick implements View.OnClickListener {
    public final TyCActivity activity;

    public TyCAcceptClick(TyCActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.loadFirmTerms();
    }
}
