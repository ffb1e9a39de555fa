/*
 * Receives the result of loading catalogs started from the dashboard's search button. It first
 * restores the button and hides the progress bar. It opens the search screen only if the call had
 * no error and serviceHelper reports the catalogs as downloaded. Otherwise it shows a toast and
 * calls the dashboard's onCatalogLoadError.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import mx.gob.SyroDor.Activity.BusquedaActivity;

import app.base.AppBase;
import app.callbacks.AccountCallback;
import app.models.UserSession;

public class CatalogLoadedCallback implements AccountCallback {
    public final DashboardBusquedaClickListener screen;

    public CatalogLoadedCallback(DashboardBusquedaClickListener screen) {
        this.screen = screen;
    }

    @Override
    public void onResult(UserSession session) {
        // setAlpha exists only from API 11, so older devices skip restoring the button to full
        // opacity.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            screen.dashboard.searchButton.setAlpha(1);
        }

        screen.dashboard.filterProgressBar.setVisibility(View.INVISIBLE);

        // There are two failure paths: a session error shows its own message, while a call that
        // succeeds with catalogs still missing shows a fixed message. Both paths end in
        // onCatalogLoadError.
        if (session.error == null) {
            if (AppBase.serviceHelper.isCatalogsDownloaded()) {

                Intent i = new Intent(screen.dashboard, BusquedaActivity.class);
                // Started for result with request code 0, so the dashboard gets control back when
                // the search screen closes.
                screen.dashboard.startActivityForResult(i, 0);
            } else {
                Toast.makeText(screen.dashboard.getApplicationContext(), "Error al cargar catálogos, intente más tarde", Toast.LENGTH_LONG).show();
                screen.dashboard.onCatalogLoadError();
            }
        } else {
            Toast.makeText(screen.dashboard.getApplicationContext(), session.error, Toast.LENGTH_LONG).show();
            screen.dashboard.onCatalogLoadError();
        }
    }
}
