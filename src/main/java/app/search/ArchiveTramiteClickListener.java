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
        Integer itemPosition = holder.getItemPosition();

        TramitesListFragment fragment = holder.adapter.fragment;

        Context loadingContext = TramitesListFragment.getRecyclerView(fragment).getContext();

        d.e.a.g_2 progressDialog = new d.e.a.g_2(loadingContext);
        progressDialog.a(d.e.a.g_2.Style.SPIN_INDETERMINATE);
        progressDialog.a(false);
        progressDialog.f = 2;
        progressDialog.a("archivando trámite ...");
        progressDialog.a();

        fragment.loadingDialog = progressDialog;

        AppBase.sessionHolder.archiveTramite(
                Environment.PROD,
                this.holder.adapter.tramites.get(itemPosition).getIdGlobal(),
                this.holder.adapter.tramites.get(itemPosition).getIdTramite(),
                new ArchiveCallback(this, itemPosition));
    }
}
