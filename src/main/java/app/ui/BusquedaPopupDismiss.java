/*
 * Closes the banner from BusquedaNotificationPopup when its delayed post fires, first setting a
 * fade-out animation style for the exit.
 */
package app.ui;

public class BusquedaPopupDismiss implements Runnable {
    public final BusquedaNotificationPopup host;

    public BusquedaPopupDismiss(BusquedaNotificationPopup host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.popup.setAnimationStyle(android.R.anim.fade_out);
        host.popup.dismiss();
    }
}
