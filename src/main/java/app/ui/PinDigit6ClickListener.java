package app.ui;

import android.view.View;

import mx.gob.SyroDor.Activity.PinActivity;

public class PinDigit6ClickListener implements View.OnClickListener {
    public final PinActivity activity;

    public PinDigit6ClickListener(PinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onKeyPressed("6");
    }
}
