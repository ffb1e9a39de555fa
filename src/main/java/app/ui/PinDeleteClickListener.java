/*
 * Keypad handler that sends the label "Borrar" to PinActivity.onKeyPressed, the same entry point
 * the digit listeners use.
 */
package app.ui;

import android.view.View;

import mx.gob.SyroDor.Activity.PinActivity;

public class PinDeleteClickListener
        implements View.OnClickListener {

    public final PinActivity activity;

    public PinDeleteClickListener(PinActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onKeyPressed("Borrar");
    }
}
