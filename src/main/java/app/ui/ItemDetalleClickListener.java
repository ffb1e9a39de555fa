package app.ui;

import android.content.Intent;
import android.view.View;

import mx.gob.SyroDor.Activity.DetalleActivity;

public class ItemDetalleClickListener
        implements View.OnClickListener {

    public final AvisoPopupRunnable holder;

    public ItemDetalleClickListener(AvisoPopupRunnable handler)
    {
        holder = handler;

    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(v.getContext(), DetalleActivity.class);

        intent.putExtra("idGlobal", holder.idGlobal);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.putExtra("actualizar", 0);

        holder.activity.startActivity(intent);
    }
}
