/*
 * Runnable that triggers the detail screen's macro button through performClick, so that button's
 * own click listener runs as if tapped.
 */
package app.ui;

import mx.gob.SyroDor.Activity.DetalleActivity;

public class DetalleResultMacroTabClickRunnable
    implements Runnable{

    public final DetalleResultHandler holder;

    public DetalleResultMacroTabClickRunnable(DetalleResultHandler handler)
    {
        holder = handler;
    }

    @Override
    public void run() {
        DetalleActivity.getDetalleMacroButton(holder.activity).performClick();
    }
}
