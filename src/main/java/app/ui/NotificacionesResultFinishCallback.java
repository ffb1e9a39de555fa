package app.ui;

import android.content.Intent;

import app.callbacks.AccountCallback;
import app.models.UserSession;

public class NotificacionesResultFinishCallback implements AccountCallback {

    public final NotificacionesCallback holder;

    public NotificacionesResultFinishCallback(NotificacionesCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onResult(UserSession session) {

        Intent returnIntent = new Intent();
        this.holder.activity.setResult(1234, returnIntent);

        this.holder.activity.finish();
    }
}
