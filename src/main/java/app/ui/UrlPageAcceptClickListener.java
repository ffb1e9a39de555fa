package app.ui;

import android.view.View;

import mx.gob.SyroDor.Activity.UrlPageVC;

public class UrlPageAcceptClickListener implements View.OnClickListener {
    public UrlPageAcceptClickListener(UrlPageVC activity) { }

    @Override
    public void onClick(View v) { }
}
