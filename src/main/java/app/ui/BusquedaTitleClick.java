/*
 * Handles a click on the title of a search-screen notification popup. It opens the detail screen
 * in a new task with the popup's idGlobal and isMacroTramite, sets actualizar to 0, and starts it
 * through the host's activity.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import mx.gob.SyroDor.Activity.DetalleActivity;

public class BusquedaTitleClick implements View.OnClickListener {
    public final BusquedaNotificationPopup host;

    public BusquedaTitleClick(BusquedaNotificationPopup host) {
        this.host = host;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(v.getContext(), DetalleActivity.class);
        intent.putExtra("idGlobal", host.idGlobal);
        intent.putExtra("isMacroTramite", host.isMacroTramite);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("actualizar", 0);
        host.activity.startActivity(intent);
    }
}
