/*
 * Copies the text currently shown in the detail screen's procedure name view to the clipboard with
 * a confirmation message, reading the text at click time.
 */
package app.ui;

import android.view.View;

import mx.gob.SyroDor.Activity.DetalleActivity;

public class CopyNameClickListener
        implements View.OnClickListener {

    public final DetalleResultHandler holder;

    public CopyNameClickListener(DetalleResultHandler holder)
    {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.activity.copyToClipboard(DetalleActivity.getTxtNombreTramite(holder.activity).getText().toString(), "Nombre del trámite copiado");
    }
}
