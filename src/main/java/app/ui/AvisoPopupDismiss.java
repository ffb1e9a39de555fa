/*
 * Closes the popup of the AvisoPopupRunnable it holds, after setting a fade-out animation style.
 */
package app.ui;

public class AvisoPopupDismiss implements Runnable {
    public final AvisoPopupRunnable aviso;

    public AvisoPopupDismiss(AvisoPopupRunnable aviso) {
        this.aviso = aviso;
    }

    @Override
    public void run() {
        aviso.popup.setAnimationStyle(android.R.anim.fade_out);
        aviso.popup.dismiss();
    }
}
