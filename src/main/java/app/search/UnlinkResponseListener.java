/*
 * Account callback that ignores the returned session and switches the dashboard to its logged-out
 * state. It reaches the activity through the DeleteTagCallback's owner, its parent, the adapter
 * and finally the fragment.
 */
package app.search;

import mx.gob.SyroDor.Activity.DashboardActivity;

import app.callbacks.AccountCallback;
import app.models.UserSession;

public class UnlinkResponseListener implements AccountCallback {
    public final DeleteTagCallback owner;

    public UnlinkResponseListener(DeleteTagCallback callback) {
        owner = callback;
    }

    @Override
    public void onResult(UserSession sessionData) {
        ((DashboardActivity)owner.owner.parent.adapter.fragment.getActivity()).showLoggedOutState();
    }
}
