/*
 * Handles a click on the title of a detail-screen notification popup. It opens a new detail screen
 * in a new task for the popup's idGlobal and isMacroTramite, with actualizar set to 0.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

public class DetalleTitleClick implements View.OnClickListener {
    public final DetalleNotificationPopup owner;

    public DetalleTitleClick(DetalleNotificationPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(v.getContext(), mx.gob.SyroDor.Activity.DetalleActivity.class);
        intent.putExtra("idGlobal", owner.idGlobal);
        intent.putExtra("isMacroTramite", owner.isMacroTramite);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("actualizar", 0);
        owner.activity.startActivity(intent);
    }
}
