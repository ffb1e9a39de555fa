/*
 * Receives the sub-entries loaded after a tap on a Hechos row and installs a HechosAdapterN1 on
 * the same list, reaching the fragment through the listener that started the load and its adapter.
 * Success uses payload.items; an error uses an empty RealmList. Either way the loading view is
 * hidden, the list is made visible again after HechoItemClickListener hid it, and currentScreen is
 * set to "HechoN1".
 */
package app.search;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import io.realm.RealmList;
import app.callbacks.StatusCallback;
import app.models.CategoryItemsResponse;
import util.ViewHelper;

public class HechosN1LoadCallback implements StatusCallback {
    public final HechoItemClickListener hechosItemClickListener;

    public HechosN1LoadCallback(HechoItemClickListener hechosItemClickListener) {
        this.hechosItemClickListener = hechosItemClickListener;
    }

    @Override
    public void onResult(Object object) {
        // The result must be a CategoryItemsResponse; any other type throws ClassCastException
        // here.
        CategoryItemsResponse payload = (CategoryItemsResponse)object;
        if(payload.error==null) {
            hechosItemClickListener.adapter.fragment.hechosAdapterN1 = hechosItemClickListener.adapter.fragment.new HechosAdapterN1(payload.items);
            // A fresh layout manager is attached for each result, replacing the one set for the
            // top level.
            LinearLayoutManager layoutManager = new LinearLayoutManager(hechosItemClickListener.adapter.fragment.getContext(), LinearLayoutManager.VERTICAL, false);

            hechosItemClickListener.adapter.fragment.recyclerView.setLayoutManager(layoutManager);
            ViewHelper.setupRecyclerView(hechosItemClickListener.adapter.fragment.recyclerView);
            hechosItemClickListener.adapter.fragment.recyclerView.setAdapter(hechosItemClickListener.adapter.fragment.hechosAdapterN1);

            hechosItemClickListener.adapter.fragment.loadingLayout.setVisibility(View.GONE);
            // currentScreen is set even on error, so the fragment counts as on the second level
            // with an empty list.
            hechosItemClickListener.adapter.fragment.currentScreen = "HechoN1";
            hechosItemClickListener.adapter.fragment.recyclerView.setVisibility(View.VISIBLE);
        } else {
            hechosItemClickListener.adapter.fragment.hechosAdapterN1 = hechosItemClickListener.adapter.fragment.new HechosAdapterN1(new RealmList<>());
            LinearLayoutManager layoutManager = new LinearLayoutManager(hechosItemClickListener.adapter.fragment.getContext(), LinearLayoutManager.VERTICAL, false);

            hechosItemClickListener.adapter.fragment.recyclerView.setLayoutManager(layoutManager);
            ViewHelper.setupRecyclerView(hechosItemClickListener.adapter.fragment.recyclerView);
            hechosItemClickListener.adapter.fragment.recyclerView.setAdapter(hechosItemClickListener.adapter.fragment.hechosAdapterN1);

            hechosItemClickListener.adapter.fragment.loadingLayout.setVisibility(View.GONE);
            hechosItemClickListener.adapter.fragment.currentScreen = "HechoN1";
            hechosItemClickListener.adapter.fragment.recyclerView.setVisibility(View.VISIBLE);
        }
    }
}
