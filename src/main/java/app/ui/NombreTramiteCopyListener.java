/*
 * Copies the procedure name currently shown in the holder activity to the clipboard, with a
 * name-specific confirmation message.
 */
package app.ui;

import android.view.View;

import mx.gob.SyroDor.Activity.DetalleActivity;

public class NombreTramiteCopyListener implements View.OnClickListener {
    public final DetalleBinder holder;

    public NombreTramiteCopyListener(DetalleBinder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.activity.copyToClipboard(DetalleActivity.getTxtNombreTramite(holder.activity).getText().toString(), "Nombre del trámite copiado");
    }
}
