package app.search;

import android.view.View;
import android.widget.Toast;

import app.callbacks.ProcessCallback;
import app.models.ProcessSearchResult;

public class MoreDataCallback implements ProcessCallback {

    public final TramitesListFragment.TramitesAdapter adapter;

    public MoreDataCallback(TramitesListFragment.TramitesAdapter adapter) {
        this.adapter = adapter;
    }

    // Shows the tags as on page 1 and appends the next page; an empty page or an error ends the paging
    @Override
    public void onResult(ProcessSearchResult result) {
        if (result.error == null) {
            if (result.hasMore) {
                adapter.fragment.tagNames = result.tags;
                adapter.fragment.showTags(adapter.fragment.tagNames);
                adapter.fragment.tagsContainer.setVisibility(View.VISIBLE);
            } else {
                adapter.fragment.tagsContainer.setVisibility(View.GONE);
            }
        }
        if (result.error == null && result.processes.size() > 0) {
            adapter.addTramites(result.processes);
        } else {
            if (result.error != null) {
                Toast.makeText(adapter.fragment.getContext(), result.error, Toast.LENGTH_LONG).show();
            }
            adapter.loadingMore = true;
            adapter.notifyDataSetChanged();
        }
    }
}
