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
        Intent a = new Intent(v.getContext(), DetalleActivity.class);
        a.putExtra("idGlobal", host.idGlobal);
        a.putExtra("isMacroTramite", host.isMacroTramite);
        a.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        a.putExtra("actualizar", 0);
        host.activity.startActivity(a);
    }
}
