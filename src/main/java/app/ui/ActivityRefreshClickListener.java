package app.ui;

import android.view.View;

import mx.gob.SyroDor.Activity.NotificacionesActivity;

public class ActivityRefreshClickListener implements View.OnClickListener {
    public final NotificacionesActivity activity;

    public ActivityRefreshClickListener(NotificacionesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onSupportNavigateUp();
    }
}
