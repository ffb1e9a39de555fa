package app.search;

import app.callbacks.AccountCallback;
import app.models.UserSession;
import mx.gob.SyroDor.Activity.DashboardActivity;

public class UnlinkedDeviceCallback implements AccountCallback {

    public final TramitesLoadCallback tramitesFragment;

    public UnlinkedDeviceCallback(TramitesLoadCallback tramitesFragment){
        this.tramitesFragment = tramitesFragment;
    }

    @Override
    public void onResult(UserSession activeUser){
        ((DashboardActivity) tramitesFragment.fragment.getActivity()).showLoggedOutState();
    }
}
