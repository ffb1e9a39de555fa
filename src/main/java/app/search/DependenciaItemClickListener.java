/*
 * Click handler for one dependency row. It logs a selection event, shows the loading layout over a
 * hidden list, records the title and section on the fragment, and asks the catalog screen to show
 * the first submenu level. It then starts a task that loads items for the row's dependency id. The
 * task result goes to DependenciaN1Callback, which reaches the fragment back through this
 * listener's adapter.
 */
package app.search;

import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.data.realm.Resolucion;
import app.base.AppBase;
import app.enums.SectionType;

public class DependenciaItemClickListener implements View.OnClickListener {
    public final DependenciasFragment.DependenciaAdapter adapter;
    public final Resolucion item;

    public DependenciaItemClickListener(DependenciasFragment.DependenciaAdapter adapter, Resolucion item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // analyticsParams is a Bundle shared across clicks, so these two keys are overwritten each
        // time.
        adapter.fragment.analyticsParams.putString(FirebaseAnalytics.Param.ITEM_ID, "Catalogos");
        adapter.fragment.analyticsParams.putString(FirebaseAnalytics.Param.ITEM_NAME, "SubmenuN1");
        DependenciasFragment.getAnalytics(adapter.fragment)
                .logEvent(
                        FirebaseAnalytics.Event.SELECT_CONTENT,
                        adapter.fragment.analyticsParams);
        // The list stays hidden until DependenciaN1Callback makes it visible again when the task
        // reports back.
        adapter.fragment.loadingLayout.setVisibility(View.VISIBLE);
        adapter.fragment.recyclerView.setVisibility(View.GONE);
        adapter.fragment.screenTitle = "Dependencias";
        adapter.fragment.sectionName = item.getSiglas();

        // catalogosFragment is a static field read here, so it must already be set when a row is
        // clicked.
        DependenciasFragment.catalogosFragment.showSubMenuN1(adapter.fragment.screenTitle, adapter.fragment.sectionName);
        AppBase.taskStarter.runCategoryItemsTask(SectionType.DEPENDENCIAS, item.getIdDep(), new DependenciaN1Callback(this));
    }
}
