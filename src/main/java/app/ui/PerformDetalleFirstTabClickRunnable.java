package app.ui;

import mx.gob.SyroDor.Activity.DetalleActivity;

public class PerformDetalleFirstTabClickRunnable
    implements Runnable{

    public final DetalleResultHandler holder;

    public PerformDetalleFirstTabClickRunnable(DetalleResultHandler handler)
    {
        holder = handler;
    }

    @Override
    public void run() {
        DetalleActivity.getDetalleMacroButton(holder.activity).performClick();
    }
}
