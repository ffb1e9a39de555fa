package app.ui;

import mx.gob.SyroDor.Activity.DetalleActivity;

public class MacroDetalleTabClickRunnable implements Runnable {
    public final DetalleBinder holder;

    public MacroDetalleTabClickRunnable(DetalleBinder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        DetalleActivity.getDetalleMacroButton(holder.activity).performClick();
    }
}
