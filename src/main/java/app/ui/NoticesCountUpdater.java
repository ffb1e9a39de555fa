/*
 * Syncs the dashboard notice counter with ServiceHelper's count. A positive count is shown as
 * text. Zero or below clears the text and uses INVISIBLE, which keeps the view's layout space,
 * unlike GONE.
 */
package app.ui;

import android.view.View;

import app.gateway.ServiceHelper;

import mx.gob.SyroDor.Activity.DashboardActivity;

public class NoticesCountUpdater implements Runnable {
    public final DashboardActivity dashboard;

    public NoticesCountUpdater(DashboardActivity dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void run() {
        if (ServiceHelper.getNotificationCount() > 0) {
            this.dashboard.noticesTextView.setText(String.valueOf(ServiceHelper.getNotificationCount()));
            this.dashboard.noticesTextView.setVisibility(View.VISIBLE);
            return;
        }
        this.dashboard.noticesTextView.setText("");
        this.dashboard.noticesTextView.setVisibility(View.INVISIBLE);
    }
}
