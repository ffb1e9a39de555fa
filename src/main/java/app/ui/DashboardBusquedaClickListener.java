/*
 * Handles a tap on the dashboard search button by showing the filter spinner, dimming the button
 * and making sure catalogs are present. If the date stored under CatalogosDate matches today's
 * dd-MM-yyyy string and ServiceHelper reports catalogs downloaded, CatalogLoadedCallback gets a
 * synthetic success result at once. Otherwise a CatalogLoadTask downloads them against the
 * production environment. Either way the same callback finishes the flow.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;

import app.enums.Environment;
import app.gateway.CatalogLoadTask;
import app.gateway.ServiceHelper;
import app.models.ProcessRequest;
import app.models.UserSession;
import app.request.RequestConfig;

import java.text.SimpleDateFormat;
import java.util.Date;

import mx.gob.SyroDor.Activity.DashboardActivity;

public class DashboardBusquedaClickListener implements View.OnClickListener {
    public final DashboardActivity dashboard;

    public DashboardBusquedaClickListener(DashboardActivity dashboard) {
        this.dashboard = dashboard;
    }

    @SuppressLint({"NewApi"})
    @Override
    public void onClick(View v) {
        this.dashboard.filterProgressBar.setVisibility(View.VISIBLE);
        // View.setAlpha exists only from API 11, so older devices keep the button at full opacity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            this.dashboard.searchButton.setAlpha(0.4f);
        }
        Environment environment = Environment.PROD;
        CatalogLoadedCallback callback = new CatalogLoadedCallback(this);
        SharedPreferences sharedPreferences = RequestConfig.context.getApplicationContext().getSharedPreferences("DataDefaul", Context.MODE_PRIVATE);
        // The default "00-00-0000" can never equal a formatted real date, so a first run always
        // downloads.
        String storedDate = sharedPreferences.getString("CatalogosDate", "00-00-0000");
        String date = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        // Catalogs already stored today: skip the download
        if (storedDate.toLowerCase().equals(date.toLowerCase()) && ServiceHelper.isCatalogsDownloaded()) {
            // Built directly instead of loaded, so the callback cannot tell a cached run from a
            // fresh download.
            callback.onResult(new UserSession(true, null, "Catálogos almacenados correctamente"));
        } else {
            new CatalogLoadTask(callback).execute(new ProcessRequest(environment, null, null));
        }
    }
}
