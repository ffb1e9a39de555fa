/*
 * Opens the notifications screen for the tapped row with its global and process ids as extras. The
 * screen is started for a result through the list fragment so the fragment gets the reply, and the
 * default transition is replaced by a fade.
 */
package app.search;

import android.content.Intent;
import android.view.View;

import mx.gob.SyroDor.Activity.NotificacionesTramiteActivity;

public class OpenNotificationsClickListener implements View.OnClickListener {
    public final TramitesListFragment.TramitesAdapter.ViewHolder holder;

    public OpenNotificationsClickListener(TramitesListFragment.TramitesAdapter.ViewHolder holder, TramitesListFragment.TramitesAdapter adapter) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(v.getContext(), NotificacionesTramiteActivity.class);
        // Position is read at click time, so a row rebound to another entry opens that entry.
        Integer itemPosition = holder.getAdapterPosition();
        intent.putExtra("idGlobal", this.holder.adapter.tramites.get(itemPosition).getIdGlobal());
        intent.putExtra("idTramite", this.holder.adapter.tramites.get(itemPosition).getIdTramite() );
        this.holder.adapter.fragment.startActivityForResult(intent, 0);

        this.holder.adapter.fragment.getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
