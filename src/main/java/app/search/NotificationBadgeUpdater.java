/*
 * Device callback that mirrors the unread-notification count into the dashboard's notice counter
 * and the launcher icon badge through ShortcutBadger. A null status counts as success, and
 * numNotificaciones is read from the payload, with a missing or non-integer value treated as 0. A
 * positive count is shown as text; otherwise the view is cleared and made invisible. A non-null
 * status resets the icon badge to 0 and leaves the text view untouched.
 */
package app.search;

import android.view.View;

import mx.gob.SyroDor.Activity.DashboardActivity;

import org.json.JSONException;

import app.callbacks.DeviceCallback;
import app.models.ServiceResponse;

public class NotificationBadgeUpdater implements DeviceCallback {

    public final TramitesListFragment fragment;

    public NotificationBadgeUpdater(TramitesListFragment tramitesFragment) {
        fragment = tramitesFragment;
    }

    @Override
    public void onResult(ServiceResponse response) {
        if(response.status == null) {
            // The cast throws if the fragment's host is not a DashboardActivity.
            DashboardActivity dashboardActivity = (DashboardActivity)fragment.getActivity();
            int notificationsCount;
            try {
                notificationsCount = response.payload.getInt("numNotificaciones");
            } catch (JSONException e) {
                e.printStackTrace();
                notificationsCount = 0;
            }
            if (notificationsCount > 0) {
                dashboardActivity.noticesTextView.setText(String.valueOf(notificationsCount));
                dashboardActivity.noticesTextView.setVisibility(View.VISIBLE);
            } else {
                dashboardActivity.noticesTextView.setText("");
                dashboardActivity.noticesTextView.setVisibility(View.INVISIBLE);
            }
            me.leolin.shortcutbadger.ShortcutBadger.applyCount(fragment.getContext().getApplicationContext(), notificationsCount);
        } else {
            me.leolin.shortcutbadger.ShortcutBadger.applyCount(fragment.getContext().getApplicationContext(), 0);
        }
    }
}
