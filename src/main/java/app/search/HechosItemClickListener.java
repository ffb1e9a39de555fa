package app.search;

import android.view.View;

import app.base.AppBase;
import app.callbacks.HechosCallback;
import app.data.realm.Task;
import app.enums.SectionType;
import app.gateway.TaskStarter;

public class HechosItemClickListener implements View.OnClickListener {
    public final HechosFragment.HechosAdapterN1 adapter;
    public final Task item;

    public HechosItemClickListener(HechosFragment.HechosAdapterN1 adapter, Task item){
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        this.adapter.hechosFragment.params.putString("item_id", "Catalogos");
        this.adapter.hechosFragment.params.putString("item_name", "SubmenuN2");
        HechosFragment.getAnalytics(this.adapter.hechosFragment).logEvent("select_content", this.adapter.hechosFragment.params);
        this.adapter.hechosFragment.loadingLayout.setVisibility(View.VISIBLE);
        this.adapter.hechosFragment.recyclerView.setVisibility(View.GONE);

        this.adapter.hechosFragment.itemId = this.item.getName();
        HechosFragment.presenter.showSubMenuN2(this.adapter.hechosFragment.categoryId, this.adapter.hechosFragment.subcategoryId, this.adapter.hechosFragment.itemId);

        TaskStarter responseHolder = AppBase.responseHolder;
        final HechosCallback callback = new HechosLoadCallback2((this));
        responseHolder.runSubcategoryItemsTask(SectionType.HECHOS_VITALES, this.item.getSubcategoriaId(), callback);
    }
}
