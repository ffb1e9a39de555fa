/*
 * Handles the server reply to an add-tag request started by AddTagDialogListener, reaching the
 * list fragment and adapter through the owner chain dialogOwner.holder.adapter. On success it
 * refreshes the tag strip and the first returned process. On error it reports the message and
 * either resets local data or marks the adapter as loading more.
 */
package app.search;

import android.view.View;
import android.widget.Toast;

import app.base.AppBase;
import app.callbacks.ProcessCallback;
import app.models.ProcessSearchResult;

public class AddTagCallback implements ProcessCallback {
    public final AddTagDialogListener owner;

    public AddTagCallback(AddTagDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(ProcessSearchResult searchResult) {
        // Dismissed before branching, so the spinner stored by AddTagDialogListener closes on
        // success and on error alike.
        owner.dialogOwner.holder.adapter.fragment.loadingDialog.dismiss();

        if (searchResult.error == null) {
            if (searchResult.hasMore) {
                owner.dialogOwner.holder.adapter.fragment.showTags(searchResult.tags);
                owner.dialogOwner.holder.adapter.fragment.tagsContainer.setVisibility(View.VISIBLE);
            } else {
                owner.dialogOwner.holder.adapter.fragment.tagsContainer.setVisibility(View.GONE);
            }

            owner.dialogOwner.holder.adapter.updateTramite(searchResult.processes.first());
        } else {
            Toast.makeText(owner.dialogOwner.holder.adapter.fragment.getContext(), searchResult.error, Toast.LENGTH_LONG)
                .show();

            // Exact text match: only this one message resets local data and logs out through
            // DeviceUnlinkCallback, and any other error takes the else branch.
            if (searchResult.error.equals("El dispositivo fue desvinculado, favor de volver a sincronizar")) {
                AppBase.serviceHelper.resetLocalData(new DeviceUnlinkCallback(this));
            } else {
                TramitesListFragment.TramitesAdapter adapter = owner.dialogOwner.holder.adapter;
                // Other errors set loadingMore and notify the adapter's observers so the list
                // redraws.
                adapter.loadingMore = true;
                adapter.mObservable.notifyChanged();
            }
        }
    }
}
