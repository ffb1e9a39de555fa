package app.search;

import app.base.AppBase;
import app.enums.Environment;
import app.gateway.ServiceHelper;

public class RefreshTask implements Runnable {
    public final DependenciasFragment fragment;

    public RefreshTask(DependenciasFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (AppBase.serviceHelper.findMostAccessedEntity() != null) {
            final ServiceHelper serviceHelper = AppBase.serviceHelper;
            serviceHelper.fetchRemoteData(Environment.PROD, new NotificationCountCallback(this));
        }

        // notify the visible adapter's observers that its data changed
        if (fragment.screenName.equals("Dependencia")) {
            fragment.adapter.mObservable.notifyChanged();
        } else if (fragment.screenName.equals("DependenciaN1")) {
            fragment.adapterN1.mObservable.notifyChanged();
        }

        fragment.swipeRefresh.setRefreshing(false);
    }
}
