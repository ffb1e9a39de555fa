/*
 * Copies the text currently shown in the holder activity's homoclave view to the clipboard, with a
 * homoclave confirmation message.
 */
package app.ui;

import android.view.View;

import mx.gob.SyroDor.Activity.DetalleActivity;

public class HomoclaveCopyListener implements View.OnClickListener {
    public final DetalleBinder holder;

    public HomoclaveCopyListener(DetalleBinder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.activity.copyToClipboard(DetalleActivity.getTxtIdMacro(holder.activity).getText().toString(), "Homoclave copiada");
    }
}
