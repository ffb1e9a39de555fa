package app.search;

import android.view.View;

public class SubcategoryTabClickListener implements View.OnClickListener {

    public final CatalogosFragment fragment;

    public SubcategoryTabClickListener(CatalogosFragment fragment) {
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

            fragment.categoriasN1Fragment.recyclerView.setAdapter(
                    fragment.categoriasN1Fragment.hechosAdapterN1);
            fragment.categoriasN1Fragment.currentScreen = "HechoN1";
        }
    }
}
