/*
 * Copies the text currently shown in the holder activity's global-id view to the clipboard, with
 * its own confirmation message.
 */
package app.ui;

import android.view.View;

import mx.gob.SyroDor.Activity.DetalleActivity;

public class IdGlobalCopyListener implements View.OnClickListener {
    public final DetalleBinder holder;

    public IdGlobalCopyListener(DetalleBinder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.activity.copyToClipboard(DetalleActivity.getTxtIdTramite(holder.activity).getText().toString(), "Id global del trámite copiado");
    }
}
