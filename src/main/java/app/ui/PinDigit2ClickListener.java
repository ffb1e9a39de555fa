/*
 * Keypad handler that sends the label "2" to PinActivity.onKeyPressed, the same entry point the
 * other keypad listeners use.
 */
package app.ui;

import android.view.View;

import mx.gob.SyroDor.Activity.PinActivity;

public class PinDigit2ClickListener
        implements View.OnClickListener {

    public final PinActivity activity;

    public PinDigit2ClickListener(PinActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onKeyPressed("2");
    }
}
