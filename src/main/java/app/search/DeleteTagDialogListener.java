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

        com.kaopiz.kprogresshud.KProgressHUD progressDialog = new com.kaopiz.kprogresshud.KProgressHUD(TramitesListFragment.getRecyclerView(fragment).getContext());
        progressDialog.setStyle(com.kaopiz.kprogresshud.KProgressHUD.Style.SPIN_INDETERMINATE);
        progressDialog.setCancellable(false);
        progressDialog.mAnimateSpeed = 2;
        progressDialog.setLabel("eliminando etiqueta ...");
        progressDialog.show();

        fragment.loadingDialog = progressDialog;

        AppBase.serviceHelper.deleteTag(
                Environment.PROD,
                parent.adapter.tramites.get(parent.position).getIdGlobal(),
                parent.segment.getId(),
                new DeleteTagCallback(this));
        dialog.dismiss();
    }
}
