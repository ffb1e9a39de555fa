/*
 * Handles a tap on a top-level Hechos Vitales row: logs a content-selection event, swaps the list
 * for the loading view, updates the catalog header with the section and item name, and starts
 * loading the item's sub-entries. HechosN1LoadCallback receives this listener and reaches the
 * fragment through its adapter to show the result.
 */
package app.search;

import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.data.realm.Proceso;
import app.base.AppBase;
import app.enums.SectionType;

public class HechoItemClickListener implements View.OnClickListener {
    public final HechosFragment.HechosAdapter adapter;
    public final Proceso item;

    public HechoItemClickListener(HechosFragment.HechosAdapter adapter, Proceso item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        adapter.fragment.params.putString(FirebaseAnalytics.Param.ITEM_ID, "Catalogos");
        adapter.fragment.params.putString(FirebaseAnalytics.Param.ITEM_NAME, "SubmenuN1");
        HechosFragment.getAnalytics(adapter.fragment).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, adapter.fragment.params);

        // The list stays hidden until HechosN1LoadCallback makes it visible again.
        adapter.fragment.loadingLayout.setVisibility(View.VISIBLE);
        adapter.fragment.recyclerView.setVisibility(View.GONE);
        adapter.fragment.sectionTitle = "Hechos Vitales";
        adapter.fragment.hechoName = item.getName();
        HechosFragment.catalogosFragment.showSubMenuN1(adapter.fragment.sectionTitle,adapter.fragment.hechoName);
        AppBase.taskStarter.runCategoryItemsTask(SectionType.HECHOS_VITALES, item.getId(), new HechosN1LoadCallback(this));
    }
}
