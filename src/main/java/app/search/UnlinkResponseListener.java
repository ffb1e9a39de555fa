package app.search;

import mx.gob.SyroDor.Activity.DashboardActivity;

import app.callbacks.AccountCallback;
import app.models.UserSession;

public class UnlinkResponseListener implements AccountCallback {
    public final TramitesLoadListener owner;

    public UnlinkResponseListener(TramitesLoadListener loadListener) {
        owner = loadListener;
    }

    @Override
    public void onResult(UserSession sessionData) {
        ((DashboardActivity)owner.owner.parent.adapter.fragment.getActivity()).showLoggedOutState();
    }
}
