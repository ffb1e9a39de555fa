/*
 * Copies the text currently shown in the detail screen's procedure id view to the clipboard with a
 * confirmation message, reading the text at click time.
 */
package app.ui;

import android.view.View;

import mx.gob.SyroDor.Activity.DetalleActivity;

public class CopyIdGlobalClickListener
        implements View.OnClickListener {

    public final DetalleResultHandler holder;

    public CopyIdGlobalClickListener(DetalleResultHandler holder)
    {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.activity.copyToClipboard(DetalleActivity.getTxtIdTramite(holder.activity).getText().toString(), "Id global del trámite copiado");
    }
}
