package app.ui;

import android.view.View;

import mx.gob.SyroDor.Activity.PinActivity;

public class PinDigitClickListener implements View.OnClickListener {
    public final PinActivity activity;

    public PinDigitClickListener(PinActivity pinActivity) {
        activity = pinActivity;
    }

    public void onClick(View v) {
        activity.onKeyPressed("9");
    }
}
