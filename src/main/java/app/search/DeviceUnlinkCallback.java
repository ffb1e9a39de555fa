/*
 * Runs after local data has been reset for an unlinked device and switches the dashboard to its
 * logged-out state, ignoring the session argument; the hosting activity must be a
 * DashboardActivity or the cast throws.
 */
package app.search;

import app.callbacks.AccountCallback;
import app.models.UserSession;
import mx.gob.SyroDor.Activity.DashboardActivity;

public class DeviceUnlinkCallback implements AccountCallback {
    public final AddTagCallback owner;

    public DeviceUnlinkCallback(AddTagCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(UserSession userSession) {
        DashboardActivity activity = (DashboardActivity) owner.owner.dialogOwner.holder.adapter.fragment.getActivity();
        activity.showLoggedOutState();
    }
}
