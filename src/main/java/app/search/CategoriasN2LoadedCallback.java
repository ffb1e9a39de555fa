/*
 * Completes a first-level load begun by a CategoriaN1ClickListener. It replaces the fragment's
 * list with a CategoriaAdapterN2 of the returned cards, hides the loading layout and shows the
 * list. Unlike the other load callbacks, it receives a typed HechosResponse, so no cast is needed.
 */
package app.search;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import app.callbacks.HechosCallback;
import app.data.realm.Card;
import app.models.HechosResponse;
import io.realm.RealmList;

public class CategoriasN2LoadedCallback implements HechosCallback {
    public final CategoriaN1ClickListener parentListener;

    public CategoriasN2LoadedCallback(CategoriaN1ClickListener listener){
        parentListener = listener;
    }

    @Override
    public void onResult(HechosResponse serviceResponse) {
        // On error an empty card list is installed and currentLevel stays as it was; only success
        // sets "CategoriaN2".
        if(serviceResponse.error == null) {
            // Building a new adapter each time resets destacadoPosition and leyendaPosition, so
            // the section labels are worked out afresh for the new cards.
            parentListener.adapter.fragment.categoriaAdapterN2 = parentListener.adapter.fragment.new CategoriaAdapterN2(serviceResponse.items);
            LinearLayoutManager layoutManager = new LinearLayoutManager(parentListener.adapter.fragment.getContext(),
                    LinearLayoutManager.VERTICAL, false);
            parentListener.adapter.fragment.recyclerView.setLayoutManager(layoutManager);
            parentListener.adapter.fragment.recyclerView.setItemAnimator(new DefaultItemAnimator());
            parentListener.adapter.fragment.recyclerView.setAdapter(parentListener.adapter.fragment.categoriaAdapterN2);
            parentListener.adapter.fragment.loadingLayout.setVisibility(View.GONE);
            parentListener.adapter.fragment.currentLevel = "CategoriaN2";
            // Both branches make the list visible, in case it was hidden while loading.
            parentListener.adapter.fragment.recyclerView.setVisibility(View.VISIBLE);
        }else{
            parentListener.adapter.fragment.categoriaAdapterN2 = parentListener.adapter.fragment.new CategoriaAdapterN2(new RealmList<Card>());
            LinearLayoutManager layoutManager = new LinearLayoutManager(parentListener.adapter.fragment.getContext(),
                    LinearLayoutManager.VERTICAL, false);
            parentListener.adapter.fragment.recyclerView.setLayoutManager(layoutManager);
            parentListener.adapter.fragment.recyclerView.setItemAnimator(new DefaultItemAnimator());
            parentListener.adapter.fragment.recyclerView.setAdapter(parentListener.adapter.fragment.categoriaAdapterN2);
            parentListener.adapter.fragment.loadingLayout.setVisibility(View.GONE);
            parentListener.adapter.fragment.recyclerView.setVisibility(View.VISIBLE);
        }
    }
}
