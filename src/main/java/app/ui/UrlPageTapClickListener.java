package app.ui;

import android.view.View;

import mx.gob.SyroDor.Activity.UrlPageVC;

public class UrlPageTapClickListener implements View.OnClickListener {
    public UrlPageTapClickListener(UrlPageVC url) { }

    @Override
    public void onClick(View v) { }
}
