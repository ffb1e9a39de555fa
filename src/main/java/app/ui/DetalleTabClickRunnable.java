package app.ui;

import mx.gob.SyroDor.Activity.DetalleActivity;

public class DetalleTabClickRunnable implements Runnable {
    public final DetalleBinder holder;

    public DetalleTabClickRunnable(DetalleBinder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        DetalleActivity.getDetalleButton(holder.activity).performClick();
    }
}
