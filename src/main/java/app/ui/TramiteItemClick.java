/*
 * Opens the detail screen for the tapped row of a procedures list. It reads that row's idGlobal,
 * idTramite and macro flag from the item list of the holder's adapter.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import mx.gob.SyroDor.Activity.DetalleActivity;

public class TramiteItemClick implements View.OnClickListener {
    public final DetalleActivity.TramitesAdapter.ViewHolder holder;

    /**
     * parent is not stored; the adapter is always reached through holder.adapter.
     */
    public TramiteItemClick(DetalleActivity.TramitesAdapter.ViewHolder holder, DetalleActivity.TramitesAdapter parent) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        Intent detalleIntent = new Intent(holder.adapter.activity, DetalleActivity.class);

        // The position is read when the row is clicked, not when it is bound, so it matches the
        // row's current place after items are inserted or removed.
        final Integer pos = holder.getAdapterPosition();

        detalleIntent.putExtra("idGlobal", holder.adapter.items.get(pos).getIdGlobal());
        detalleIntent.putExtra("idTramite", holder.adapter.items.get(pos).getIdTramite());
        detalleIntent.putExtra("isMacroTramite", holder.adapter.items.get(pos).isMacrotramite());

        // Unlike the popup clicks, this starts the screen for result with request code 0 and a
        // fade transition, sets no new-task flag and passes no actualizar.
        holder.adapter.activity.startActivityForResult(detalleIntent, 0);
        holder.adapter.activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
