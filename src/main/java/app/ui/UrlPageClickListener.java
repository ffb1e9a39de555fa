package app.ui;

import android.view.View;

import mx.gob.SyroDor.Activity.UrlPageVC;

public class UrlPageClickListener implements View.OnClickListener {
    public UrlPageClickListener(UrlPageVC url) { }

    @Override
    public void onClick(View v) { }
}
