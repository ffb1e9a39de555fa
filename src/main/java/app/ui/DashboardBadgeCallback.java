/*
 * Updates the unread-notification badges after a device service call returns. On success it takes
 * the count from serviceHelper and shows it in the dashboard's notices label, which is hidden when
 * the count is zero. It also stores the count as "badge" on the current push installation, saved
 * in the background, and applies it to the launcher icon. On failure it only resets the launcher
 * badge.
 */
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
        // A null status means success. The count is read from serviceHelper, not from the
        // response, and is read again at each use.
        if (response.status == null) {
            if (AppBase.serviceHelper.getNotificationCount() > 0) {
                // For example, a count of 3 shows "3". Counts of 0 or below take the else branch,
                // which clears and hides the label.
                this.activity.noticesTextView.setText(String.valueOf(AppBase.serviceHelper.getNotificationCount()));
                this.activity.noticesTextView.setVisibility(View.VISIBLE);
            } else {
                this.activity.noticesTextView.setText("");
                this.activity.noticesTextView.setVisibility(View.INVISIBLE);
            }

            ParseInstallation installation = ParseInstallation.getCurrentInstallation();

            installation.put("badge", AppBase.serviceHelper.getNotificationCount());
            installation.saveInBackground();

            me.leolin.shortcutbadger.ShortcutBadger.applyCount(this.activity.getApplicationContext(), AppBase.serviceHelper.getNotificationCount());
        } else {
            // On failure the label and the installation badge keep their old values; only the
            // launcher icon is set to 0.
            me.leolin.shortcutbadger.ShortcutBadger.applyCount(this.activity.getApplicationContext(), 0);
        }
    }
}
