/*
 * Opens the detail screen for a notice when its item is tapped, passing the notice's idGlobal and
 * an "actualizar" extra of 0.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import mx.gob.SyroDor.Activity.DetalleActivity;

public class ItemDetalleClickListener
        implements View.OnClickListener {

    public final AvisoPopupRunnable aviso;

    public ItemDetalleClickListener(AvisoPopupRunnable aviso)
    {
        this.aviso = aviso;

    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(v.getContext(), DetalleActivity.class);

        intent.putExtra("idGlobal", aviso.idGlobal);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.putExtra("actualizar", 0);

        // The intent is built from the view's context, but it is started from the activity held by
        // the popup runnable.
        aviso.activity.startActivity(intent);
    }
}
