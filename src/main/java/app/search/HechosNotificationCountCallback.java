package app.search;

import android.view.View;

import mx.gob.SyroDor.Activity.DashboardActivity;

import org.json.JSONException;

import app.callbacks.DeviceCallback;
import app.models.ServiceResponse;

public class HechosNotificationCountCallback implements DeviceCallback {
    public final HechosRefreshRunnable refresher;

    public HechosNotificationCountCallback(HechosRefreshRunnable refresher) {
        this.refresher = refresher;
    }

    @Override
    public void onResult(ServiceResponse serviceResponse) {
        if(serviceResponse.status==null){
            DashboardActivity context = (DashboardActivity)refresher.fragment.getActivity();
            int numNotifications = 0;
            try {
                numNotifications = serviceResponse.payload.getInt("numNotificaciones");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if(numNotifications > 0) {
                context.noticesTextView.setText(String.valueOf(numNotifications));
                context.noticesTextView.setVisibility(View.VISIBLE);
            } else {
                context.noticesTextView.setText("");
                context.noticesTextView.setVisibility(View.INVISIBLE);

            }
            me.leolin.shortcutbadger.ShortcutBadger.applyCount(refresher.fragment.getContext().getApplicationContext(), numNotifications);
        } else {
            me.leolin.shortcutbadger.ShortcutBadger.applyCount(refresher.fragment.getContext().getApplicationContext(), 0);
        }
    }
}
