package app.search;

import android.view.View;

import mx.gob.SyroDor.Activity.DashboardActivity;

import org.json.JSONException;

import app.callbacks.DeviceCallback;
import app.models.ServiceResponse;

public class DependenciasNotificationCountCallback implements DeviceCallback {
    public final DependenciasRefreshRunnable owner;

    public DependenciasNotificationCountCallback(DependenciasRefreshRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(ServiceResponse response) {
        int notificationsCount = 0;
        if (response.status == null) {
            DashboardActivity dashboardActivity = (DashboardActivity) owner.fragment.getActivity();
            try {
                notificationsCount = response.payload.getInt("numNotificaciones");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (notificationsCount > 0) {
                dashboardActivity.noticesTextView.setText(String.valueOf(notificationsCount));
                dashboardActivity.noticesTextView.setVisibility(View.VISIBLE);
            } else {
                dashboardActivity.noticesTextView.setText("");
                dashboardActivity.noticesTextView.setVisibility(View.INVISIBLE);
            }
            me.leolin.shortcutbadger.ShortcutBadger.applyCount(owner.fragment.getContext().getApplicationContext(), notificationsCount);
        } else {
            me.leolin.shortcutbadger.ShortcutBadger.applyCount(owner.fragment.getContext().getApplicationContext(), 0);
        }
    }
}
