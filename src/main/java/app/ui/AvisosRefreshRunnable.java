/*
 * Runnable that starts a production fetch of unread notifications, passing itself to
 * AvisosLoadCallback so the reply reaches the same activity.
 */
package app.ui;

import app.base.AppBase;
import app.enums.Environment;
import mx.gob.SyroDor.Activity.AvisosActivity;

public class AvisosRefreshRunnable
    implements Runnable {

    public final AvisosActivity activity;

    public AvisosRefreshRunnable(AvisosActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void run() {
        AppBase.serviceHelper.fetchUnreadNotifications(Environment.PROD, new AvisosLoadCallback(this));
    }
}
