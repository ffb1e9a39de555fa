package app.ui;

public class PopupDismisser implements Runnable {
    public final PushPopup popup;

    public PopupDismisser(PushPopup popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        this.popup.window.setAnimationStyle(android.R.anim.fade_out);
        this.popup.window.dismiss();
    }
}
