package app.search;

import android.widget.Toast;

import app.callbacks.DeviceCallback;
import app.models.ServiceResponse;

public class ArchiveCallback implements DeviceCallback {

    public final ArchiveTramiteClickListener owner;
    public final Integer position;

    public ArchiveCallback(ArchiveTramiteClickListener owner, Integer position) {
        this.owner = owner;
        this.position = position;
    }

    // Archived: the row leaves the list
    @Override
    public void onResult(ServiceResponse response) {
        TramitesListFragment.TramitesAdapter adapter = owner.holder.adapter;
        adapter.fragment.loadingDialog.dismiss();
        if (response.status == null) {
            adapter.tramites.remove(position.intValue());
            adapter.notifyDataSetChanged();
        } else {
            Toast.makeText(adapter.fragment.getContext(), response.status, Toast.LENGTH_LONG).show();
        }
    }
}
