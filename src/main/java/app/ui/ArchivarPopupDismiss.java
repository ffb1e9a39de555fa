/*
 * Posted with a delay by ArchivarPopupRunnable, it sets a fade-out animation on the shared popup
 * and then dismisses it.
 */
package app.ui;

public class ArchivarPopupDismiss
implements Runnable {
    
    public final ArchivarPopupRunnable popupRunnable;

    public ArchivarPopupDismiss(ArchivarPopupRunnable popupRunnable) {
        this.popupRunnable = popupRunnable;
    }

    public void run() {
        this.popupRunnable.popup.setAnimationStyle(android.R.anim.fade_out);
        this.popupRunnable.popup.dismiss();
    }
}
