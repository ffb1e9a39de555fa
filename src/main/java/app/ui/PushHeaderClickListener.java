package app.ui;

import android.content.Intent;
import android.view.View;

import mx.gob.SyroDor.Activity.DetalleActivity;

public class PushHeaderClickListener implements View.OnClickListener {
    public final PushPopup item;

    public PushHeaderClickListener(PushPopup item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(v.getContext(), DetalleActivity.class);
        intent.putExtra("idGlobal", item.message);
        intent.putExtra("isMacroTramite", item.isComment);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("actualizar", 0);
        this.item.dashboard.startActivity(intent);
    }
}
