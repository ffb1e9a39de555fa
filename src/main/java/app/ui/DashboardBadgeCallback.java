package app.ui;

import android.view.View;

import com.parse.ParseInstallation;

import mx.gob.SyroDor.Activity.DashboardActivity;

import app.base.AppBase;
import app.callbacks.DeviceCallback;
import app.models.ServiceResponse;

public class DashboardBadgeCallback implements DeviceCallback {
    public final DashboardActivity activity;

    public DashboardBadgeCallback(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ServiceResponse response) {
        if (response.status == null) {
            if (AppBase.sessionHolder.getNotificationCount() > 0) {
                this.activity.noticesTextView.setText(String.valueOf(AppBase.sessionHolder.getNotificationCount()));
                this.activity.noticesTextView.setVisibility(View.VISIBLE);
            } else {
                this.activity.noticesTextView.setText("");
                this.activity.noticesTextView.setVisibility(View.INVISIBLE);
            }

            ParseInstallation installation = ParseInstallation.getCurrentInstallation();

            installation.put("badge", AppBase.sessionHolder.getNotificationCount());
            installation.saveInBackground();

            me.leolin.shortcutbadger.ShortcutBadger.applyCount(this.activity.getApplicationContext(), AppBase.sessionHolder.getNotificationCount());
        } else {
            me.leolin.shortcutbadger.ShortcutBadger.applyCount(this.activity.getApplicationContext(), 0);
        }
    }
}
