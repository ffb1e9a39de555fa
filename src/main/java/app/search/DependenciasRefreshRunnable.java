package app.search;

import app.base.AppBase;
import app.enums.Environment;

public class DependenciasRefreshRunnable implements Runnable {
    public final DependenciasFragment fragment;

    public DependenciasRefreshRunnable(DependenciasFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (AppBase.serviceHelper.findAccessedEntity() != null) {
            AppBase.serviceHelper.fetchUnreadNotifications(Environment.PROD, new DependenciasNotificationCountCallback(this));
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
