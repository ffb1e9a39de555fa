package app.search;

import android.view.View;
import android.widget.Toast;

import app.callbacks.ProcessCallback;
import app.gateway.ServiceHelper;
import app.models.ProcessSearchResult;

public class DeleteTagCallback implements ProcessCallback {
    public final DeleteTagDialogListener owner;

    public DeleteTagCallback(DeleteTagDialogListener dialogListener) {
        owner = dialogListener;
    }

    @Override
    public void onResult(ProcessSearchResult searchResult) {
        owner.parent.adapter.fragment.loadingDialog.dismiss();
        if(searchResult.error == null) {
            if (searchResult.hasMore) {
                owner.parent.adapter.fragment.showTags(searchResult.tags);
                owner.parent.adapter.fragment.tagsContainer.setVisibility(View.VISIBLE);
            } else {
                owner.parent.adapter.fragment.tagsContainer.setVisibility(View.GONE);
            }
            owner.parent.adapter.updateTramite(searchResult.processes.first());
        } else {
            Toast.makeText(owner.parent.adapter.fragment.getContext(), searchResult.error, Toast.LENGTH_LONG).show();
            if (searchResult.error.equals("El dispositivo fue desvinculado, favor de volver a sincronizar")) {
                ServiceHelper.resetLocalData(new UnlinkResponseListener(this));
            } else {
                owner.parent.adapter.loadingMore = true;
                owner.parent.adapter.mObservable.notifyChanged();
            }
        }
    }
}
