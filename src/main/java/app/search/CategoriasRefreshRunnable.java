package app.search;

import app.base.AppBase;
import app.enums.Environment;

public class CategoriasRefreshRunnable implements Runnable {
    public final CategoriasFragment categoriasFragment;

    public CategoriasRefreshRunnable(CategoriasFragment fragment){
        categoriasFragment = fragment;
    }

    @Override
    public void run() {
        // runs after the user pulls the list down to refresh it
        if (AppBase.serviceHelper.findAccessedEntity() != null) {
            AppBase.serviceHelper.fetchUnreadNotifications(Environment.PROD, new CategoriasNotificationCountCallback(this));
        }
        if (categoriasFragment.currentLevel.equals("Categoria"))
        {
            categoriasFragment.categoriaAdapter.notifyDataSetChanged();

        }else if (categoriasFragment.currentLevel.equals("CategoriaN1"))
        {
            categoriasFragment.categoriaAdapterN1.notifyDataSetChanged();
        }else if (categoriasFragment.currentLevel.equals("CategoriaN2"))
        {
            categoriasFragment.categoriaAdapterN2.notifyDataSetChanged();
        }
        categoriasFragment.swipeRefresh.setRefreshing(false);
    }
}
