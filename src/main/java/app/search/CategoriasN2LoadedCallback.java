package app.search;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import app.callbacks.ListCallback;
import app.data.realm.Card;
import app.models.HechosResponse;
import app.aviso.realm.E;

public class CategoriasN2LoadedCallback implements ListCallback {
    public final CategoriaClickListener2 parentListener;

    public CategoriasN2LoadedCallback(CategoriaClickListener2 listener){
        parentListener = listener;
    }

    @Override
    public void onResult(HechosResponse serviceResponse) {
        if(serviceResponse.status == null) {
            parentListener.adapter.fragment.categoriaAdapterN2 = parentListener.adapter.fragment.new CategoriaAdapterN2(serviceResponse.payload);
            LinearLayoutManager layoutManager = new LinearLayoutManager(parentListener.adapter.fragment.getContext(),
                    LinearLayoutManager.VERTICAL, false);
            parentListener.adapter.fragment.recyclerView.setLayoutManager(layoutManager);
            parentListener.adapter.fragment.recyclerView.setItemAnimator(new DefaultItemAnimator());
            parentListener.adapter.fragment.recyclerView.setAdapter(parentListener.adapter.fragment.categoriaAdapterN2);
            parentListener.adapter.fragment.loadingLayout.setVisibility(View.GONE);
            parentListener.adapter.fragment.currentLevel = "CategoriaN2";
            parentListener.adapter.fragment.recyclerView.setVisibility(View.VISIBLE);
        }else{
            parentListener.adapter.fragment.categoriaAdapterN2 = parentListener.adapter.fragment.new CategoriaAdapterN2(new E<Card>());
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
