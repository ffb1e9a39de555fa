package app.ui;

import android.content.Intent;
import android.view.View;

import mx.gob.SyroDor.Activity.DetalleActivity;

public class DetalleDetailClick implements View.OnClickListener {

    public final DetalleNotificationPopup popUp;

    public DetalleDetailClick(DetalleNotificationPopup popUp) {
        this.popUp = popUp;
    }

    @Override
    public void onClick(View v) {

        Intent theIntent = new Intent(v.getContext(), DetalleActivity.class);
        theIntent.putExtra("idGlobal", popUp.idGlobal);
        theIntent.putExtra("isMacroTramite", popUp.isMacroTramite);
        theIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        theIntent.putExtra("actualizar", 0);
        popUp.activity.startActivity(theIntent);

    }
}
