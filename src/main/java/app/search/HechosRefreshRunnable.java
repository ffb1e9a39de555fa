package app.search;

import app.base.AppBase;
import app.enums.Environment;

public class HechosRefreshRunnable implements Runnable {
    public final HechosFragment fragment;

    public HechosRefreshRunnable(HechosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if(AppBase.serviceHelper.findAccessedEntity()!=null) {
            AppBase.serviceHelper.fetchUnreadNotifications(Environment.PROD, new HechosNotificationCountCallback(this));
        }
        if(fragment.currentScreen.equals("Hecho")) {

            fragment.hechosAdapter.mObservable.notifyChanged();
        } else if(fragment.currentScreen.equals("HechoN1")) {
            fragment.hechosAdapterN1.mObservable.notifyChanged();
        } else if(fragment.currentScreen.equals("HechoN2")) {
            fragment.hechosAdapterN2.mObservable.notifyChanged();
        }
        fragment.swipeRefresh.setRefreshing(false);
    }
}
