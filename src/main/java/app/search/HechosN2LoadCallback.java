package app.search;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import io.realm.RealmList;
import app.callbacks.HechosCallback;
import app.models.HechosResponse;
import util.ViewHelper;

public class HechosN2LoadCallback implements HechosCallback {

    public final HechoN1ItemClickListener itemClickOwner;

    public HechosN2LoadCallback(HechoN1ItemClickListener itemClickOwner){
        this.itemClickOwner = itemClickOwner;
    }

    @Override
    public void onResult(HechosResponse resp) {
        if(null == resp.error){
            itemClickOwner.adapter.hechosFragment.hechosAdapterN2 = itemClickOwner.adapter.hechosFragment.new HechosAdapterN2(resp.items);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemClickOwner.adapter.hechosFragment.getContext(), LinearLayoutManager.VERTICAL, false);
            itemClickOwner.adapter.hechosFragment.recyclerView.setLayoutManager(linearLayoutManager);
            ViewHelper.setupRecyclerView(itemClickOwner.adapter.hechosFragment.recyclerView);
            itemClickOwner.adapter.hechosFragment.recyclerView.setAdapter(itemClickOwner.adapter.hechosFragment.hechosAdapterN2);
            itemClickOwner.adapter.hechosFragment.loadingLayout.setVisibility(View.GONE);
            itemClickOwner.adapter.hechosFragment.currentScreen = "HechoN2";
            itemClickOwner.adapter.hechosFragment.recyclerView.setVisibility(View.VISIBLE);
        }else{
            itemClickOwner.adapter.hechosFragment.hechosAdapterN2 = itemClickOwner.adapter.hechosFragment.new HechosAdapterN2(new RealmList<app.data.realm.Card>());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemClickOwner.adapter.hechosFragment.getContext(), LinearLayoutManager.VERTICAL, false);
            itemClickOwner.adapter.hechosFragment.recyclerView.setLayoutManager(linearLayoutManager);
            ViewHelper.setupRecyclerView(itemClickOwner.adapter.hechosFragment.recyclerView);
            itemClickOwner.adapter.hechosFragment.recyclerView.setAdapter(itemClickOwner.adapter.hechosFragment.hechosAdapterN2);
            itemClickOwner.adapter.hechosFragment.loadingLayout.setVisibility(View.GONE);
            itemClickOwner.adapter.hechosFragment.currentScreen = "HechoN2";
            itemClickOwner.adapter.hechosFragment.recyclerView.setVisibility(View.VISIBLE);
        }
    }

}
