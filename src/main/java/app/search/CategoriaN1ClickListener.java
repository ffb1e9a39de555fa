package app.search;

import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.base.AppBase;
import app.data.realm.Task;
import app.enums.SectionType;

public class CategoriaN1ClickListener implements View.OnClickListener {
    public final CategoriasFragment.CategoriaAdapterN1 adapter;
    public final Task item;

    public CategoriaN1ClickListener(CategoriasFragment.CategoriaAdapterN1 adapter, Task item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_ID, "Catalogos");
        adapter.fragment.analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "SubmenuN2");
        CategoriasFragment.getAnalytics(adapter.fragment).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, adapter.fragment.analyticsBundle);
        adapter.fragment.loadingLayout.setVisibility(View.VISIBLE);
        adapter.fragment.recyclerView.setVisibility(View.GONE);

        adapter.fragment.selectedCategoriaId=item.getName();

        CategoriasFragment.catalogosFragment.showSubMenuN2( adapter.fragment.selectedCategoriaName,adapter.fragment.selectedCategoriaDetail,adapter.fragment.selectedCategoriaId);
        AppBase.taskStarter.runSubcategoryItemsTask(SectionType.CATEGORIAS, item.getSubcategoriaId(), new CategoriasN2LoadedCallback(this));
    }
}
