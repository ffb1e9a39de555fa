/*
 * Refreshes the unread notices on click. The bell progress bar is made visible before the
 * unread-notification fetch against Environment.PROD starts, and the reply is delivered to an
 * AvisosCallback that holds this listener.
 */
package app.ui;

import android.view.View;

import app.base.AppBase;
import app.enums.Environment;
import mx.gob.SyroDor.Activity.DashboardActivity;

/**
 * Shows the progress indicator and requests the remote data again
 */
public class DashboardAvisosClickListener implements View.OnClickListener {
    public final DashboardActivity activity;

    public DashboardAvisosClickListener(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    @Override
    public void onClick(View view) {
        activity.bellProgressBar.setVisibility(View.VISIBLE);
        AppBase.serviceHelper.fetchUnreadNotifications(Environment.PROD, new AvisosCallback(this));
    }
}
