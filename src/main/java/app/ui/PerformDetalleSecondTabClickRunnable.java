package app.ui;

import mx.gob.SyroDor.Activity.DetalleActivity;

public class PerformDetalleSecondTabClickRunnable
        implements Runnable{

    public final DetalleResultHandler holder;

    public PerformDetalleSecondTabClickRunnable(DetalleResultHandler handler)
    {
        holder = handler;
    }

    @Override
    public void run() {
        DetalleActivity.getDetalleButton(holder.activity).performClick();
    }
}
