package app.ui;

import android.content.Intent;
import android.view.View;

import mx.gob.SyroDor.Activity.DetalleActivity;

public class PushTitleClickListener implements View.OnClickListener {
    public final PushPopup popup;

    public PushTitleClickListener(PushPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(v.getContext(), DetalleActivity.class);
        intent.putExtra("idGlobal", popup.idGlobal);
        intent.putExtra("isMacroTramite", popup.isMacroTramite);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("actualizar", 0);
        this.popup.dashboard.startActivity(intent);
    }
}
