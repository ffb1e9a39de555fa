/*
 * Closes the detail-screen notification banner when DetalleNotificationPopup's three-second post
 * fires, first setting a fade-out animation style.
 */
package app.ui;

public class DetallePopupDismiss implements Runnable {
    public final DetalleNotificationPopup owner;

    public DetallePopupDismiss(DetalleNotificationPopup owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.popup.setAnimationStyle(android.R.anim.fade_out);
        this.owner.popup.dismiss();
    }
}
