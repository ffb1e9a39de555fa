package app.ui;

import android.view.View;

import mx.gob.SyroDor.Activity.PinActivity;

public class PinDigit6Listener implements View.OnClickListener {
    public final PinActivity activity;

    public PinDigit6Listener(PinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onKeyPressed("6");
    }
}
