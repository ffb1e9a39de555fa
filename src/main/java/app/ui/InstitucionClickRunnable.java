package app.ui;

import mx.gob.SyroDor.Activity.DetalleActivity;

public class InstitucionClickRunnable implements Runnable {
    public final DetalleBinder holder;

    public InstitucionClickRunnable(DetalleBinder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        DetalleActivity.getDetalleButton(holder.activity).performClick();
    }
}
