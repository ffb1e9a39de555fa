package app.ui;

import android.content.Intent;
import android.view.View;

import mx.gob.SyroDor.Activity.ArchivarTramiteActivity;
import mx.gob.SyroDor.Activity.DetalleActivity;

public class TramiteItemClickListener
        implements View.OnClickListener {

    public final ArchivarTramiteActivity.TramitesAdapter.ViewHolder holder;

    public TramiteItemClickListener(ArchivarTramiteActivity.TramitesAdapter.ViewHolder holder, ArchivarTramiteActivity.TramitesAdapter adapter)
    {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(view.getContext(), DetalleActivity.class);
        Integer position = holder.getAdapterPosition();
        i.putExtra("idGlobal", holder.adapter.tramites.get(position.intValue()).getIdGlobal());
        i.putExtra("idTramite", holder.adapter.tramites.get(position.intValue()).getIdTramite());
        i.putExtra("isMacroTramite", holder.adapter.tramites.get(position.intValue()).isMacroTramite());

        holder.adapter.activity.startActivityForResult(i, 0);
        holder.adapter.activity.activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
