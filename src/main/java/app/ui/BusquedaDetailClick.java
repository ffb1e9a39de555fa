package app.ui;

import android.content.Intent;
import android.view.View;

import mx.gob.SyroDor.Activity.DetalleActivity;

public class BusquedaDetailClick implements View.OnClickListener {

    public final BusquedaNotificationPopup popUp;
    public BusquedaDetailClick(BusquedaNotificationPopup popUp) {
        this.popUp = popUp;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(v.getContext(), DetalleActivity.class);
        intent.putExtra("idGlobal", popUp.idGlobal);
        intent.putExtra("isMacroTramite", popUp.isMacroTramite);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("actualizar", 0);
        popUp.activity.startActivity(intent);

    }
}
