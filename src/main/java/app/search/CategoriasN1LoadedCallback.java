/*
 * Completes the load started by a top-level CategoriaClickListener. It installs a
 * CategoriaAdapterN1 of the returned tasks on the owning fragment's list, hides the loading layout
 * and shows the list that the listener had hidden. The fragment is reached through the listener's
 * adapter, so it is the same fragment that handled the tap. A fresh vertical layout manager and
 * default animator are set in both branches.
 */
package app.search;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import app.callbacks.StatusCallback;
import app.data.realm.Task;
import app.models.CategoryItemsResponse;
import io.realm.RealmList;

public class CategoriasN1LoadedCallback implements StatusCallback {
    public final CategoriaClickListener parentListener;

    public CategoriasN1LoadedCallback(CategoriaClickListener listener){
        parentListener = listener;
    }

    @Override
    public void onResult(Object response) {
        // The response must be a CategoryItemsResponse; any other type throws ClassCastException.
        CategoryItemsResponse serviceResponse = (CategoryItemsResponse) response;
        // Only a successful load advances currentLevel to "CategoriaN1". On error the list shows
        // zero rows while currentLevel keeps its previous value.
        if(serviceResponse.error == null) {
            parentListener.adapter.fragment.categoriaAdapterN1 = parentListener.adapter.fragment.new CategoriaAdapterN1(serviceResponse.items);
            LinearLayoutManager layoutManager = new LinearLayoutManager(parentListener.adapter.fragment.getContext(),
                    LinearLayoutManager.VERTICAL, false);
            parentListener.adapter.fragment.recyclerView.setLayoutManager(layoutManager);
            parentListener.adapter.fragment.recyclerView.setItemAnimator(new DefaultItemAnimator());
            parentListener.adapter.fragment.recyclerView.setAdapter(parentListener.adapter.fragment.categoriaAdapterN1);
            parentListener.adapter.fragment.loadingLayout.setVisibility(View.GONE);
            parentListener.adapter.fragment.currentLevel = "CategoriaN1";
            // Reverses the GONE set by CategoriaClickListener; without this line the new rows
            // would stay hidden.
            parentListener.adapter.fragment.recyclerView.setVisibility(View.VISIBLE);
        }else{
            parentListener.adapter.fragment.categoriaAdapterN1 = parentListener.adapter.fragment.new CategoriaAdapterN1(new RealmList<Task>());
            LinearLayoutManager layoutManager = new LinearLayoutManager(parentListener.adapter.fragment.getContext(),
                    LinearLayoutManager.VERTICAL, false);
            parentListener.adapter.fragment.recyclerView.setLayoutManager(layoutManager);
            parentListener.adapter.fragment.recyclerView.setItemAnimator(new DefaultItemAnimator());
            parentListener.adapter.fragment.recyclerView.setAdapter(parentListener.adapter.fragment.categoriaAdapterN1);
            parentListener.adapter.fragment.loadingLayout.setVisibility(View.GONE);
            parentListener.adapter.fragment.recyclerView.setVisibility(View.VISIBLE);
        }
    }
}
