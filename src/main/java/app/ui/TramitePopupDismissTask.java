package app.ui;

public class TramitePopupDismissTask
implements Runnable {
    
    public final ArchivarPopupRunnable popupRunnable;

    public TramitePopupDismissTask(ArchivarPopupRunnable popupRunnable) {
        this.popupRunnable = popupRunnable;
    }

    public void run() {
        this.popupRunnable.popup.setAnimationStyle(android.R.anim.fade_out);
        this.popupRunnable.popup.dismiss();
    }
}
