/*
 * Writes default query fields straight into ArchivarTramiteActivity's public state, reloads
 * through fetchTramites and then stops the swipe refresh indicator.
 */
package app.ui;

import java.text.SimpleDateFormat;
import java.util.Date;

import mx.gob.SyroDor.Activity.ArchivarTramiteActivity;

public class ArchivarTramiteRefresher
implements Runnable {
    
    public final ArchivarTramiteActivity activity;

    public ArchivarTramiteRefresher(ArchivarTramiteActivity archivarTramiteActivity) {
        this.activity = archivarTramiteActivity;
    }

    // Resets the filters to their defaults and reloads the list
    @Override
    public void run() {
        this.activity.userId = "";
        this.activity.token = "";
        this.activity.pageIndex = 0;
        this.activity.pageSize = 0;
        this.activity.startDate = "01/01/2017";
        // The end date is today in dd/MM/yyyy form; lowercasing leaves those digits and slashes
        // unchanged.
        this.activity.endDate = new SimpleDateFormat("dd/MM/yyyy").format(new Date()).toLowerCase();
        this.activity.fetchTramites();
        // This runs as soon as fetchTramites returns, so the spinner stops then even if that
        // method loads in the background.
        ArchivarTramiteActivity.getSwipeRefresh(this.activity).setRefreshing(false);
    }
}
