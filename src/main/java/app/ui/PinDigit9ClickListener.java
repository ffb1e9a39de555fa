package app.ui;

import android.view.View;

import mx.gob.SyroDor.Activity.PinActivity;

public class PinDigit9ClickListener implements View.OnClickListener {
    public final PinActivity activity;

    public PinDigit9ClickListener(PinActivity pinActivity) {
        activity = pinActivity;
    }

    public void onClick(View v) {
        activity.onKeyPressed("9");
    }
}
