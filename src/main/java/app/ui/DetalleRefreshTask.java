/*
 * Reloads the detail screen's data and then stops its swipe-to-refresh spinner. The spinner is
 * turned off only after refreshData returns, on whichever thread runs this.
 */
package app.ui;

import mx.gob.SyroDor.Activity.DetalleActivity;

public class DetalleRefreshTask implements Runnable {
    public final DetalleActivity activity;

    public DetalleRefreshTask(DetalleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshData();

        DetalleActivity.getSwipeRefreshLayout(activity).setRefreshing(false);
    }
}
