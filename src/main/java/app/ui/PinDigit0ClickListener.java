/*
 * Keypad handler that sends the label "0" to PinActivity.onKeyPressed, the same entry point the
 * other keypad listeners use.
 */
package app.ui;

import android.view.View;

import mx.gob.SyroDor.Activity.PinActivity;

public class PinDigit0ClickListener
        implements View.OnClickListener {

    public final PinActivity activity;

    public PinDigit0ClickListener(PinActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onKeyPressed("0");
    }
}
