/*
 * Receives the result of the top-level catalog load and installs a CategoriaAdapter on the
 * fragment's list with a vertical layout and the default animator, then hides the loading layout.
 */
package app.search;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import app.callbacks.PayloadCallback;
import app.data.realm.Proceso;
import app.models.CategoryResult;
import io.realm.RealmList;

public class CategoriasLoadedCallback implements PayloadCallback {
    public final CategoriasFragment categoriasFragment;

    public CategoriasLoadedCallback(CategoriasFragment fragment){
        categoriasFragment = fragment;
    }

    @Override
    public void onResult(Object payload){
        // The payload must be a CategoryResult; any other type throws ClassCastException here.
        CategoryResult categoryResult = (CategoryResult) payload;
        // On error an empty RealmList is used, so the adapter reports zero rows. Both branches
        // build the same layout and hide the loading view, and neither touches the list's own
        // visibility or currentLevel.
        if(categoryResult.error == null) {
            categoriasFragment.categoriaAdapter = categoriasFragment.new CategoriaAdapter(categoryResult.categories);
            LinearLayoutManager layoutManager = new LinearLayoutManager(categoriasFragment.getContext(),
                    LinearLayoutManager.VERTICAL, false);
            categoriasFragment.recyclerView.setLayoutManager(layoutManager);
            categoriasFragment.recyclerView.setItemAnimator(new DefaultItemAnimator());
            categoriasFragment.recyclerView.setAdapter(categoriasFragment.categoriaAdapter);
            categoriasFragment.loadingLayout.setVisibility(View.GONE);
        }else{
            categoriasFragment.categoriaAdapter = categoriasFragment.new CategoriaAdapter(new RealmList<Proceso>());
            LinearLayoutManager layoutManager = new LinearLayoutManager(categoriasFragment.getContext(),
                    LinearLayoutManager.VERTICAL, false);
            categoriasFragment.recyclerView.setLayoutManager(layoutManager);
            categoriasFragment.recyclerView.setItemAnimator(new DefaultItemAnimator());
            categoriasFragment.recyclerView.setAdapter(categoriasFragment.categoriaAdapter);
            categoriasFragment.loadingLayout.setVisibility(View.GONE);
        }
    }
}
