/*
 * Posted with a delay by NotifPopupRunnable, it sets a fade-out animation on that runnable's popup
 * and then dismisses it.
 */
package app.ui;

public class NotifPopupDismiss
implements Runnable {
    
    public final NotifPopupRunnable popupTask;

    public NotifPopupDismiss(NotifPopupRunnable notifPopupRunnable) {
        this.popupTask = notifPopupRunnable;
    }

    public void run() {
        this.popupTask.popup.setAnimationStyle(android.R.anim.fade_out);
        this.popupTask.popup.dismiss();
    }
}
