/*
 * Hands a tap on its view to PinActivity.onKeyPressed with the fixed key label "Atras".
 */
package app.ui;

import android.view.View;

import mx.gob.SyroDor.Activity.PinActivity;

public class PinBackClickListener implements View.OnClickListener {
    public final PinActivity activity;

    public PinBackClickListener(PinActivity pinActivity) {
        activity = pinActivity;
    }

    public void onClick(View v) {
        activity.onKeyPressed("Atras");
    }
}
