package app.ui;

import android.view.View;

import mx.gob.SyroDor.Activity.NotificacionesActivity;

public class NotificacionesCancelClickListener implements View.OnClickListener {
    public final NotificacionesActivity activity;

    public NotificacionesCancelClickListener(NotificacionesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onSupportNavigateUp();
    }
}
