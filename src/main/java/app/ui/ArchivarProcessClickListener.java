/*
 * Opens DetalleActivity when the process line of an ArchivarPopupRunnable popup is tapped, using
 * that popup's global id, macro flag and activity.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import mx.gob.SyroDor.Activity.DetalleActivity;

public class ArchivarProcessClickListener implements View.OnClickListener {
    public final ArchivarPopupRunnable popupRunnable;

    public ArchivarProcessClickListener(ArchivarPopupRunnable popupRunnable) {
        this.popupRunnable = popupRunnable;
    }

    public void onClick(View v) {
        Intent intent = new Intent(v.getContext(), DetalleActivity.class);
        intent.putExtra("idGlobal", this.popupRunnable.globalId);
        intent.putExtra("isMacroTramite", this.popupRunnable.macroTramite);
        // Every field is read from the runnable at tap time; the values are final, so repeated
        // taps send the same extras.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("actualizar", 0);
        this.popupRunnable.activity.startActivity(intent);
    }
}
