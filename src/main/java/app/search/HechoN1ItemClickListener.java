package app.search;

import android.view.View;

import app.base.AppBase;
import app.data.realm.Task;
import app.enums.SectionType;

public class HechoN1ItemClickListener implements View.OnClickListener {
    public final HechosFragment.HechosAdapterN1 adapter;
    public final Task item;

    public HechoN1ItemClickListener(HechosFragment.HechosAdapterN1 adapter, Task item){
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

        this.adapter.hechosFragment.hechoN1Name = this.item.getName();
        HechosFragment.catalogosFragment.showSubMenuN2(this.adapter.hechosFragment.sectionTitle, this.adapter.hechosFragment.hechoName, this.adapter.hechosFragment.hechoN1Name);

        AppBase.taskStarter.runSubcategoryItemsTask(SectionType.HECHOS_VITALES, this.item.getSubcategoriaId(), new HechosN2LoadCallback(this));
    }
}
