/*
 * Runnable that triggers the detail screen's detail button through performClick, so that button's
 * own click listener runs as if tapped.
 */
package app.ui;

import mx.gob.SyroDor.Activity.DetalleActivity;

public class DetalleResultTabClickRunnable
        implements Runnable{

    public final DetalleResultHandler holder;

    public DetalleResultTabClickRunnable(DetalleResultHandler handler)
    {
        holder = handler;
    }

    @Override
    public void run() {
        DetalleActivity.getDetalleButton(holder.activity).performClick();
    }
}
