/*
 * Bridges an account callback to the dashboard's activity-result handling once a session result
 * arrives.
 */
package app.ui;

import app.callbacks.AccountCallback;
import app.models.UserSession;
import mx.gob.SyroDor.Activity.DashboardActivity;

/**
 * Callback which hands a 1234 result to the dashboard's onActivityResult.
 */
public class ActivityResultCallback implements AccountCallback{

    public final DashboardActivity activity;

    public ActivityResultCallback(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    @Override
    public void onResult(UserSession lastUser) {
        // The session argument is ignored; the same code goes in as both request and result code,
        // with no Intent data.
        activity.onActivityResult(1234, 1234, null);
    }
}
