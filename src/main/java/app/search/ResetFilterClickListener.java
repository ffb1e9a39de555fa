package app.search;

import android.view.View;

public class ResetFilterClickListener implements View.OnClickListener {

    public final CatalogosFragment fragment;

    public ResetFilterClickListener(CatalogosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.subMenuN1.setVisibility(View.INVISIBLE);
        fragment.subMenuN2.setVisibility(View.INVISIBLE);

        if (fragment.title.equals("Categorías")) {

            fragment.categoriasFragment.recyclerView.setAdapter(
                    fragment.categoriasFragment.categoriaAdapter);
            fragment.categoriasFragment.currentLevel = "Categoria";
        } else if (fragment.title.equals("Hechos Vitales")) {
            fragment.categoriasN1Fragment.recyclerView.setAdapter(
                    fragment.categoriasN1Fragment.hechosAdapter);
            fragment.categoriasN1Fragment.currentScreen = "Hecho";
        } else if (fragment.title.equals("Dependencias")) {
            fragment.categoriasN2Fragment.recyclerView.setAdapter(
                    fragment.categoriasN2Fragment.adapter);
            fragment.categoriasN2Fragment.screenName = "Dependencia";
        }
    }
}
