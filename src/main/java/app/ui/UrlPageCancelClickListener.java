package app.ui;

import android.view.View;

import mx.gob.SyroDor.Activity.UrlPageVC;

public class UrlPageCancelClickListener implements View.OnClickListener {
    public UrlPageCancelClickListener(UrlPageVC activity) { }

    @Override
    public void onClick(View v) { }
}
