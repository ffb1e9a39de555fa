/*
 * Receives the result of loading Hechos categories and installs a HechosAdapter on the fragment's
 * list with a vertical LinearLayoutManager, then hides the loading view. On error the adapter gets
 * an empty RealmList, so the list shows no rows instead of failing.
 */
package app.search;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import io.realm.RealmList;
import app.callbacks.PayloadCallback;
import app.models.CategoryResult;
import util.ViewHelper;

public class HechosLoadCallback implements PayloadCallback {
    public final HechosFragment fragment;

    public HechosLoadCallback(HechosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object object) {
        // The result must be a CategoryResult; any other type throws ClassCastException here.
        CategoryResult payload = (CategoryResult)object;
        if(payload.error==null){
            fragment.hechosAdapter = fragment.new HechosAdapter(payload.categories);
            LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.getContext(), LinearLayoutManager.VERTICAL, false);

            fragment.recyclerView.setLayoutManager(layoutManager);
            ViewHelper.setupRecyclerView(fragment.recyclerView);
            fragment.recyclerView.setAdapter(fragment.hechosAdapter);

            fragment.loadingLayout.setVisibility(View.GONE);
        }else{
            // Both branches do the same setup and differ only in the list given to the adapter.
            fragment.hechosAdapter = fragment.new HechosAdapter(new RealmList<>());
            LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.getContext(), LinearLayoutManager.VERTICAL, false);

            fragment.recyclerView.setLayoutManager(layoutManager);
            ViewHelper.setupRecyclerView(fragment.recyclerView);
            fragment.recyclerView.setAdapter(fragment.hechosAdapter);

            fragment.loadingLayout.setVisibility(View.GONE);
        }
    }
}
