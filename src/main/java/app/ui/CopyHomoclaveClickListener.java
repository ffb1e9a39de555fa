/*
 * Copies the text currently shown in the detail screen's macro id view to the clipboard with a
 * confirmation message, reading the text at click time.
 */
package app.ui;

import android.view.View;

import mx.gob.SyroDor.Activity.DetalleActivity;

public class CopyHomoclaveClickListener
        implements View.OnClickListener {

    public final DetalleResultHandler holder;

    public CopyHomoclaveClickListener(DetalleResultHandler holder)
    {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.activity.copyToClipboard(DetalleActivity.getTxtIdMacro(holder.activity).getText().toString(), "Homoclave copiada");
    }
}
