package app.search;

import android.content.DialogInterface;

import app.base.AppBase;
import app.enums.Environment;

public class DeleteTagDialogListener implements DialogInterface.OnClickListener {

    public final TagClickListener parent;

    public DeleteTagDialogListener(TagClickListener parent) {
        this.parent = parent;
    }

    // Confirmed: deletes the tag of the row's trámite
    @Override
    public void onClick(DialogInterface dialog, int id) {
        TramitesListFragment fragment = parent.adapter.fragment;

        d.e.a.g_2 progressDialog = new d.e.a.g_2(TramitesListFragment.getRecyclerView(fragment).getContext());
        progressDialog.a(d.e.a.g_2.Style.SPIN_INDETERMINATE);
        progressDialog.a(false);
        progressDialog.f = 2;
        progressDialog.a("eliminando etiqueta ...");
        progressDialog.a();

        fragment.loadingDialog = progressDialog;

        AppBase.sessionHolder.reuseTag(
                Environment.PROD,
                parent.adapter.tramites.get(parent.position).getIdGlobal(),
                parent.segment.getId(),
                new DeleteTagCallback(this));
        dialog.dismiss();
    }
}
