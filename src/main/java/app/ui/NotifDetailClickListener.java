package app.ui;

import android.content.Intent;
import android.view.View;

import mx.gob.SyroDor.Activity.DetalleActivity;

public class NotifDetailClickListener implements View.OnClickListener {
    public final NotifPopupRunnable holder;

    public NotifDetailClickListener(NotifPopupRunnable popupRunnable) {
        this.holder = popupRunnable;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(v.getContext(), DetalleActivity.class);
        intent.putExtra("idGlobal", holder.globalId);
        intent.putExtra("isMacroTramite", holder.macroTramite);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("actualizar", 0);
        holder.activity.startActivity(intent);
    }
}
