package app.search;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import util.RealmHelper;
import app.aviso.realm.ItemList;
import app.callbacks.StatusCallback;
import app.models.DependenciaListResponse;

public class DependenciaN1Callback implements StatusCallback {
    public final DependenciaItemClickListener holder;

    public DependenciaN1Callback(DependenciaItemClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onResult(Object payload) {
        DependenciaListResponse response = (DependenciaListResponse) payload;
        String error = response.error;

        if (error == null) {
            holder.adapter.fragment.adapterN1 = holder.adapter.fragment.new DependenciaAdapterN1(response.items);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(holder.adapter.fragment.getContext(), LinearLayoutManager.VERTICAL, false);
            holder.adapter.fragment.recyclerView.setLayoutManager(mLayoutManager);
            RealmHelper.setupRecyclerView(holder.adapter.fragment.recyclerView);
            holder.adapter.fragment.recyclerView.setAdapter(holder.adapter.fragment.adapterN1);
            holder.adapter.fragment.loadingLayout.setVisibility(View.GONE);
            holder.adapter.fragment.screenName = "DependenciaN1";

            holder.adapter.fragment.recyclerView.setVisibility(View.VISIBLE);
        } else {
            holder.adapter.fragment.adapterN1 = holder.adapter.fragment.new DependenciaAdapterN1(new ItemList<>());
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(holder.adapter.fragment.getContext(), LinearLayoutManager.VERTICAL, false);
            holder.adapter.fragment.recyclerView.setLayoutManager(mLayoutManager);
            RealmHelper.setupRecyclerView(holder.adapter.fragment.recyclerView);
            holder.adapter.fragment.recyclerView.setAdapter(holder.adapter.fragment.adapterN1);
            holder.adapter.fragment.loadingLayout.setVisibility(View.GONE);
            holder.adapter.fragment.screenName = "DependenciaN1";
            holder.adapter.fragment.recyclerView.setVisibility(View.VISIBLE);
        }
    }
}
