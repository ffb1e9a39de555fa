/*
 * Runs after local data has been reset for an unlinked device and switches the dashboard to its
 * logged-out state, ignoring the session argument. The cast requires the fragment's activity to be
 * a DashboardActivity.
 */
package app.search;

import app.callbacks.AccountCallback;
import app.models.UserSession;
import mx.gob.SyroDor.Activity.DashboardActivity;

public class UnlinkedDeviceCallback implements AccountCallback {

    public final TramitesLoadCallback owner;

    public UnlinkedDeviceCallback(TramitesLoadCallback owner){
        this.owner = owner;
    }

    @Override
    public void onResult(UserSession activeUser){
        ((DashboardActivity) owner.fragment.getActivity()).showLoggedOutState();
    }
}
