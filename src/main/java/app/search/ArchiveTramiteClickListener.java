/*
 * Archives the process shown in one list row when its archive control is tapped. It shows a
 * non-cancellable spinner and parks it in the fragment's loadingDialog for the reply handler. It
 * then asks serviceHelper to archive the entry by its global and process ids.
 */
package app.search;

import android.content.Context;
import android.view.View;

import app.base.AppBase;
import app.enums.Environment;

public class ArchiveTramiteClickListener implements View.OnClickListener {
    public final TramitesListFragment.TramitesAdapter.ViewHolder holder;

    public ArchiveTramiteClickListener(TramitesListFragment.TramitesAdapter.ViewHolder holder, TramitesListFragment.TramitesAdapter adapter){
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Read once at click time; the same value picks the ids below and is passed to
        // ArchiveCallback with this listener.
        Integer itemPosition = holder.getAdapterPosition();

        TramitesListFragment fragment = holder.adapter.fragment;

        Context loadingContext = TramitesListFragment.getRecyclerView(fragment).getContext();

        com.kaopiz.kprogresshud.KProgressHUD progressDialog = new com.kaopiz.kprogresshud.KProgressHUD(loadingContext);
        progressDialog.setStyle(com.kaopiz.kprogresshud.KProgressHUD.Style.SPIN_INDETERMINATE);
        progressDialog.setCancellable(false);
        progressDialog.mAnimateSpeed = 2;
        progressDialog.setLabel("archivando trámite ...");
        progressDialog.show();

        fragment.loadingDialog = progressDialog;

        AppBase.serviceHelper.archiveTramite(
                Environment.PROD,
                this.holder.adapter.tramites.get(itemPosition).getIdGlobal(),
                this.holder.adapter.tramites.get(itemPosition).getIdTramite(),
                new ArchiveCallback(this, itemPosition));
    }
}
