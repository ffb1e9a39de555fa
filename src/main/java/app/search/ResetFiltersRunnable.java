/*
 * Clears the id, tag, status and resolution filters on the list fragment and sets dateFrom to a
 * fixed start date. It then passes today's date, formatted as day/month/year, to searchTramites,
 * resumes observeUpdates and stops the swipe-refresh indicator.
 */
package app.search;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ResetFiltersRunnable implements Runnable {
    public final TramitesListFragment owner;

    public ResetFiltersRunnable(TramitesListFragment tramitesFragment) {
        owner = tramitesFragment;
    }

    @Override
    public void run() {
        owner.idGlobal = "";
        owner.tag = "";
        owner.idStatus = 0;
        owner.idResolution = 0;
        owner.dateFrom = "01/01/2017";

        owner.searchTramites(new SimpleDateFormat("dd/MM/yyyy").format(new Date()).toLowerCase());
        owner.observeUpdates();
        TramitesListFragment.getSwipeRefresh(owner).setRefreshing(false);
    }
}
