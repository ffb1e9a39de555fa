package app.ui;

import android.content.Intent;
import android.view.View;

public class DetalleProcessClick implements View.OnClickListener {
    public final DetalleNotificationPopup owner;

    public DetalleProcessClick(DetalleNotificationPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
        Intent a = new Intent(v.getContext(), mx.gob.SyroDor.Activity.DetalleActivity.class);
        a.putExtra("idGlobal", owner.idGlobal);
        a.putExtra("isMacroTramite", owner.isMacroTramite);
        a.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        a.putExtra("actualizar", 0);
        owner.activity.startActivity(a);
    }
}
