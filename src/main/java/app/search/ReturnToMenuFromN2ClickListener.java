package app.search;

import android.view.View;

public class ReturnToMenuFromN2ClickListener implements View.OnClickListener {

    public final CatalogosFragment fragment;

    public ReturnToMenuFromN2ClickListener(CatalogosFragment fragment) {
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
            fragment.hechosFragment.recyclerView.setAdapter(
                    fragment.hechosFragment.hechosAdapter);
            fragment.hechosFragment.currentScreen = "Hecho";
        } else if (fragment.title.equals("Dependencias")) {
            fragment.dependenciasFragment.recyclerView.setAdapter(
                    fragment.dependenciasFragment.adapter);
            fragment.dependenciasFragment.screenName = "Dependencia";
        }
    }
}
