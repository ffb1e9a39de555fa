/*
 * Handles the result of the per-dependency item task. It builds a DependenciaAdapterN1 from the
 * response items, or from an empty list when the response carries an error. It then installs the
 * adapter with a fresh vertical layout manager, hides the loading layout and shows the list again.
 * Both branches set the fragment's screenName to "DependenciaN1". The fragment is reached through
 * listener.adapter.fragment, the listener that started the task.
 */
package app.search;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import util.ViewHelper;
import io.realm.RealmList;
import app.callbacks.StatusCallback;
import app.models.DependenciaListResponse;

public class DependenciaN1Callback implements StatusCallback {
    public final DependenciaItemClickListener listener;

    public DependenciaN1Callback(DependenciaItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(Object payload) {
        // The cast assumes the payload is a DependenciaListResponse; any other type throws
        // ClassCastException.
        DependenciaListResponse response = (DependenciaListResponse) payload;
        String error = response.error;

        if (error == null) {
            listener.adapter.fragment.adapterN1 = listener.adapter.fragment.new DependenciaAdapterN1(response.items);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(listener.adapter.fragment.getContext(), LinearLayoutManager.VERTICAL, false);
            listener.adapter.fragment.recyclerView.setLayoutManager(mLayoutManager);
            ViewHelper.setupRecyclerView(listener.adapter.fragment.recyclerView);
            listener.adapter.fragment.recyclerView.setAdapter(listener.adapter.fragment.adapterN1);
            listener.adapter.fragment.loadingLayout.setVisibility(View.GONE);
            listener.adapter.fragment.screenName = "DependenciaN1";

            // This undoes the GONE set by DependenciaItemClickListener; without it the list would
            // stay hidden after loading.
            listener.adapter.fragment.recyclerView.setVisibility(View.VISIBLE);
        } else {
            listener.adapter.fragment.adapterN1 = listener.adapter.fragment.new DependenciaAdapterN1(new RealmList<>());
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(listener.adapter.fragment.getContext(), LinearLayoutManager.VERTICAL, false);
            listener.adapter.fragment.recyclerView.setLayoutManager(mLayoutManager);
            ViewHelper.setupRecyclerView(listener.adapter.fragment.recyclerView);
            listener.adapter.fragment.recyclerView.setAdapter(listener.adapter.fragment.adapterN1);
            listener.adapter.fragment.loadingLayout.setVisibility(View.GONE);
            listener.adapter.fragment.screenName = "DependenciaN1";
            listener.adapter.fragment.recyclerView.setVisibility(View.VISIBLE);
        }
    }
}
