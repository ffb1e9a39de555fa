/*
 * Click handler for one tag chip in the procedures list, which toggles the chip through
 * TramitesListFragment.toggleTag and then checks its selected state. A selected tag shows the
 * locally stored procedures carrying that tag, or a no-results toast that leaves the current list
 * in place. A deselected tag rebuilds the local summary and lists all its processes. The tag row
 * is filled and shown only when hasMore is set, and hidden otherwise.
 */
package app.search;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.Toast;

import app.data.realm.Post;
import app.gateway.ServiceHelper;
import app.models.ProcessSearchResult;

public class TramiteFilterClickListener implements View.OnClickListener {

    public final TramitesListFragment owner;
    public final CheckedTextView checkedView;

    public TramiteFilterClickListener(TramitesListFragment tramitesFragment, CheckedTextView checkedTextView) {
        owner = tramitesFragment;
        checkedView = checkedTextView;
    }

    @Override
    public void onClick(View view) {
        TramitesListFragment.toggleTag(owner, checkedView);
        if(checkedView.isSelected()) {
            io.realm.RealmList<Post> tramites = ServiceHelper.findTramitesByTag(checkedView.getText().toString());
            if(tramites.size() > 0) {
                TramitesListFragment.getRecyclerView(owner).setAdapter(owner.new TramitesAdapter(tramites));
            } else {
                Toast.makeText(owner.getContext(), "No se encontraron resultados", Toast.LENGTH_LONG).show();
            }
        } else {
            ProcessSearchResult searchResult = ServiceHelper.buildLocalTramitesSummary();
            if(searchResult.hasMore) {
                owner.showTags(searchResult.tags);
                owner.tagFlowLayout.setVisibility(View.VISIBLE);
            } else {
                owner.tagFlowLayout.setVisibility(View.GONE);
            }
            TramitesListFragment.getRecyclerView(owner).setAdapter(owner.new TramitesAdapter(searchResult.processes));
        }
    }
}
