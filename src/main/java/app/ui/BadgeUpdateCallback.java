/*
 * Reacts to a device service reply by syncing the unread notice count to three places: the
 * dashboard's notices label, the Parse installation's badge field and the launcher icon badge. A
 * null status is the success case. Any other status only sets the launcher badge to 0 and leaves
 * the label as it was.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.parse.ParseInstallation;
import com.parse.ParseObject;

import app.base.AppBase;
import app.callbacks.DeviceCallback;
import app.models.ServiceResponse;
import mx.gob.SyroDor.Activity.DashboardActivity;

/**
 * Listener which updates the badge on launcher icon; if the device is not registered in the server, the number of notices will be 0
 * */
public class BadgeUpdateCallback implements DeviceCallback {
    public final DashboardActivity activity;

    public BadgeUpdateCallback(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    @Override
    public void onResult(ServiceResponse response) {
        // A null status means the server accepted the device; otherwise the status holds the error
        // text.
        if(response.status == null){
            if(AppBase.serviceHelper.getNotificationCount() > 0) {
                activity.noticesTextView.setText(String.valueOf(AppBase.serviceHelper.getNotificationCount()));
                activity.noticesTextView.setVisibility(View.VISIBLE);
            } else {
                activity.noticesTextView.setText("");
                activity.noticesTextView.setVisibility(View.INVISIBLE);
            }
            // saveInBackground returns at once, so the badge field reaches the server
            // asynchronously while the launcher badge is set below.
            ParseObject updateInstallation = ParseInstallation.getCurrentInstallation();
            updateInstallation.put("badge", AppBase.serviceHelper.getNotificationCount());
            updateInstallation.saveInBackground();
            Context context = activity.getApplicationContext();
            me.leolin.shortcutbadger.ShortcutBadger.applyCount(context, AppBase.serviceHelper.getNotificationCount());
        } else {
            Context context = activity.getApplicationContext();
            me.leolin.shortcutbadger.ShortcutBadger.applyCount(context, 0);
        }

    }
}
