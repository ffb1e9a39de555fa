/*
 * Opens the detail screen for the tapped row of the procedures list. It copies that row's global
 * id, procedure id and macro flag into the intent, then starts the screen for a result with
 * request code 0 and a fade transition.
 */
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
        Intent intent = new Intent(view.getContext(), DetalleActivity.class);
        // The position is read at click time with getAdapterPosition, so it matches the row's
        // current place in the list. The same index is used for all three extras.
        Integer position = holder.getAdapterPosition();
        intent.putExtra("idGlobal", holder.adapter.tramites.get(position.intValue()).getIdGlobal());
        intent.putExtra("idTramite", holder.adapter.tramites.get(position.intValue()).getIdTramite());
        intent.putExtra("isMacroTramite", holder.adapter.tramites.get(position.intValue()).isMacrotramite());

        holder.adapter.activity.startActivityForResult(intent, 0);
        holder.adapter.activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
