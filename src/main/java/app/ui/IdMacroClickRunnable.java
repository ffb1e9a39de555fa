package app.ui;

import mx.gob.SyroDor.Activity.DetalleActivity;

public class IdMacroClickRunnable implements Runnable {
    public final DetalleBinder holder;

    public IdMacroClickRunnable(DetalleBinder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        DetalleActivity.getDetalleMacroButton(holder.activity).performClick();
    }
}
