package app.ui;

import android.view.View;

import mx.gob.SyroDor.Activity.PinActivity;

public class PinDigit4ClickListener implements View.OnClickListener {
    public final PinActivity activity;

    public PinDigit4ClickListener(PinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onKeyPressed("4");
    }
}
