/*
 * Sets a fade-out style and closes the window of the pop-up that PushPopup scheduled three seconds
 * earlier.
 */
package app.ui;

public class PushPopupDismiss implements Runnable {
    public final PushPopup popup;

    public PushPopupDismiss(PushPopup popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        this.popup.window.setAnimationStyle(android.R.anim.fade_out);
        this.popup.window.dismiss();
    }
}
