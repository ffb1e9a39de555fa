package app.ui;

import android.view.View;

import mx.gob.SyroDor.Activity.PinActivity;

public class PinDigit4Listener implements View.OnClickListener {
    public final PinActivity activity;

    public PinDigit4Listener(PinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onKeyPressed("4");
    }
}
