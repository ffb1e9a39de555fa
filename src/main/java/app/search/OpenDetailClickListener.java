/*
 * Opens the detail screen for the tapped row, passing its global id, process id and macro-process
 * flag as intent extras. The screen is started for a result through the list fragment, with a fade
 * transition.
 */
package app.search;

import android.content.Intent;
import android.view.View;

import mx.gob.SyroDor.Activity.DetalleActivity;

public class OpenDetailClickListener implements View.OnClickListener {
    public final TramitesListFragment.TramitesAdapter.ViewHolder holder;

    public OpenDetailClickListener(TramitesListFragment.TramitesAdapter.ViewHolder holder, TramitesListFragment.TramitesAdapter adapter) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(v.getContext(), DetalleActivity.class);
        Integer itemPosition = holder.getAdapterPosition();
        intent.putExtra("idGlobal", this.holder.adapter.tramites.get(itemPosition).getIdGlobal());
        intent.putExtra("idTramite", this.holder.adapter.tramites.get(itemPosition).getIdTramite() );
        intent.putExtra("isMacroTramite", this.holder.adapter.tramites.get(itemPosition).isMacrotramite());
        // Started from the fragment rather than the activity so the fragment's onActivityResult
        // receives the reply, with request code 0.
        this.holder.adapter.fragment.startActivityForResult(intent, 0);

        // Must follow the start call to replace that transition with a fade.
        this.holder.adapter.fragment.getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
