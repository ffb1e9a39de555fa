/*
 * Handles a tap on a top-level category row. It logs a select-content analytics event, swaps the
 * list for the loading view and shows the first breadcrumb row with the item's name. It then
 * starts loading that category's first-level items, and their callback rebuilds the list.
 */
package app.search;

import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.base.AppBase;
import app.data.realm.Proceso;
import app.enums.SectionType;

public class CategoriaClickListener implements View.OnClickListener {
    public final CategoriasFragment.CategoriaAdapter adapter;
    public final Proceso item;

    public CategoriaClickListener(CategoriasFragment.CategoriaAdapter adapter, Proceso item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The fragment's single analytics bundle is reused, so these puts overwrite the values
        // from earlier taps.
        adapter.fragment.analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_ID, "Catalogos");
        adapter.fragment.analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "SubmenuN1");
        CategoriasFragment.getAnalytics(adapter.fragment).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, adapter.fragment.analyticsBundle);

        adapter.fragment.loadingLayout.setVisibility(View.VISIBLE);
        adapter.fragment.recyclerView.setVisibility(View.GONE);

        adapter.fragment.selectedCategoriaName = "Categorías";
        adapter.fragment.selectedCategoriaDetail = item.getName();

        // Relies on the static back-reference that CatalogosPageAdapter.getItem set when it
        // created this page; before that it is null.
        CategoriasFragment.catalogosFragment.showSubMenuN1(adapter.fragment.selectedCategoriaName, adapter.fragment.selectedCategoriaDetail);
        AppBase.taskStarter.runCategoryItemsTask(SectionType.CATEGORIAS, item.getId(), new CategoriasN1LoadedCallback(this));
    }
}
