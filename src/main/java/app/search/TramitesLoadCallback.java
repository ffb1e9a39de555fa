/*
 * Handles the result of a trámites search for TramitesListFragment. On success it dismisses the
 * loading dialog, stops the refresh spinner, shows the returned tags when more results exist and
 * installs an adapter with the processes. On error it dismisses the dialog and shows the message
 * in a toast.
 */
package app.search;

import android.view.View;
import android.widget.Toast;

import io.realm.RealmList;
import app.base.AppBase;
import app.callbacks.ProcessCallback;
import app.models.ProcessSearchResult;

public class TramitesLoadCallback implements ProcessCallback{

    public final TramitesListFragment fragment;

    public TramitesLoadCallback(TramitesListFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onResult(ProcessSearchResult result) {

        if(result.error == null) {

            this.fragment.loadingDialog.dismiss();
            TramitesListFragment.getSwipeRefresh(this.fragment).setRefreshing(false);

            // Tags are refreshed only when hasMore is true; otherwise the container is hidden and
            // tagNames keeps its earlier value.
            if (result.hasMore) {
                this.fragment.tagNames = result.tags;
                this.fragment.showTags(this.fragment.tagNames);
                this.fragment.tagsContainer.setVisibility(View.VISIBLE);
            }else{
                this.fragment.tagsContainer.setVisibility(View.GONE);
            }

            TramitesListFragment.getRecyclerView(this.fragment).setAdapter(this.fragment.new TramitesAdapter(result.processes));

        }else{

            this.fragment.loadingDialog.dismiss();
            Toast.makeText(this.fragment.getContext(), result.error, Toast.LENGTH_LONG).show();

            // Exact text match: only this message resets local data, handled next by
            // UnlinkedDeviceCallback. Any other error empties the list.
            if(result.error.equals("El dispositivo fue desvinculado, favor de volver a sincronizar")) {
                AppBase.serviceHelper.resetLocalData(new UnlinkedDeviceCallback(this));
            }else {
                // An empty RealmList clears rows left from a previous search.
                TramitesListFragment.getRecyclerView(this.fragment).setAdapter(this.fragment.new TramitesAdapter(new RealmList<>()));
            }

        }

    }

}
