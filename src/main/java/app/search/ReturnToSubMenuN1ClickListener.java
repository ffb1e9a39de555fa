package app.search;

import android.view.View;

public class ReturnToSubMenuN1ClickListener implements View.OnClickListener {

    public final CatalogosFragment fragment;

    public ReturnToSubMenuN1ClickListener(CatalogosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.subMenuN2.setVisibility(View.INVISIBLE);

        if (fragment.title.equals("Categorías")) {

            fragment.categoriasFragment.recyclerView.setAdapter(
                    fragment.categoriasFragment.categoriaAdapterN1);
            fragment.categoriasFragment.currentLevel = "CategoriaN1";
        } else if (fragment.title.equals("Hechos Vitales")) {

            fragment.hechosFragment.recyclerView.setAdapter(
                    fragment.hechosFragment.hechosAdapterN1);
            fragment.hechosFragment.currentScreen = "HechoN1";
        }
    }
}
