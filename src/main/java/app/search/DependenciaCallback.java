/*
 * Takes the result of a catalog load and fills DependenciasFragment's recycler view: with the
 * response items on success, or with an empty list when an error is present. Both paths install a
 * fresh vertical layout manager and hide the loading layout. It writes the fragment's adapter,
 * recyclerView and loadingLayout fields directly.
 */
package app.search;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import util.ViewHelper;
import io.realm.RealmList;
import app.callbacks.PayloadCallback;
import app.models.CatalogResponse;

public class DependenciaCallback implements PayloadCallback {
    public final DependenciasFragment fragment;

    public DependenciaCallback(DependenciasFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object payload) {
        // The cast assumes the payload is a CatalogResponse; any other type throws
        // ClassCastException.
        CatalogResponse response = (CatalogResponse) payload;
        String error = response.error;
        if (error  == null) {
            fragment.adapter = fragment.new DependenciaAdapter(response.items);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(fragment.getContext(), LinearLayoutManager.VERTICAL, false);
            fragment.recyclerView.setLayoutManager(mLayoutManager);
            ViewHelper.setupRecyclerView(fragment.recyclerView);
            fragment.recyclerView.setAdapter(fragment.adapter);
            fragment.loadingLayout.setVisibility(View.GONE);
        }else{
            fragment.adapter= fragment.new DependenciaAdapter(new RealmList<>());
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(fragment.getContext(), LinearLayoutManager.VERTICAL, false);
            fragment.recyclerView.setLayoutManager(mLayoutManager);
            ViewHelper.setupRecyclerView(fragment.recyclerView);
            fragment.recyclerView.setAdapter(fragment.adapter);
            fragment.loadingLayout.setVisibility(View.GONE);
        }
    }
}
