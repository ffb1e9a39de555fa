package app.ui;

import android.view.View;

import mx.gob.SyroDor.Activity.PinActivity;

public class PinDigit5ClickListener implements View.OnClickListener {
    public final PinActivity activity;

    public PinDigit5ClickListener(PinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onKeyPressed("5");
    }
}
