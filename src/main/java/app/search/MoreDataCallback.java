package app.search;

import android.widget.Toast;

import app.callbacks.ProcessCallback;
import app.models.ProcessSearchResult;

public class MoreDataCallback implements ProcessCallback {

    public final TramitesListFragment.TramitesAdapter adapter;

    public MoreDataCallback(TramitesListFragment.TramitesAdapter adapter) {
        this.adapter = adapter;
    }

    // Appends the next page; an empty page or an error ends the paging
    @Override
    public void onResult(ProcessSearchResult result) {
        if (result.query == null && result.processes.size() > 0) {
            adapter.addTramites(result.processes);
        } else {
            if (result.query != null) {
                Toast.makeText(adapter.fragment.g(), result.query, Toast.LENGTH_LONG).show();
            }
            adapter.loadingMore = true;
            adapter.notifyDataSetChanged();
        }
    }
}
