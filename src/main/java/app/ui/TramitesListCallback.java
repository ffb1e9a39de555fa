/*
 * Receives the process search result for ArchivarTramiteActivity. Both branches dismiss the
 * loading dialog and stop the swipe refresh spinner before the list is filled or the error is
 * handled.
 */
package app.ui;

import android.widget.Toast;

import io.realm.RealmList;
import app.base.AppBase;
import app.callbacks.ProcessCallback;
import app.models.ProcessSearchResult;
import mx.gob.SyroDor.Activity.ArchivarTramiteActivity;

public class TramitesListCallback implements ProcessCallback {
    public final ArchivarTramiteActivity activity;

    public TramitesListCallback(ArchivarTramiteActivity archivarTramiteActivity) {
        this.activity = archivarTramiteActivity;
    }

    @Override
    public void onResult(ProcessSearchResult result) {

        if (result.error == null) {
            activity.loadingDialog.dismiss();
            ArchivarTramiteActivity.getSwipeRefresh(this.activity).setRefreshing(false);
            // The recycler gets a new TramitesAdapter, an inner class of the activity, built on
            // the returned processes.
            activity.tramitesRecycler.setAdapter(activity.new TramitesAdapter(result.processes));
        } else {
            activity.loadingDialog.dismiss();
            ArchivarTramiteActivity.getSwipeRefresh(this.activity).setRefreshing(false);
            Toast.makeText(activity, result.error, Toast.LENGTH_LONG).show();
            // The unlinked-device message leads to a local data reset, whose callback finishes the
            // activity; any other error replaces the list with an empty adapter.
            if (result.error.equals("El dispositivo fue desvinculado, favor de volver a sincronizar")) {
                AppBase.serviceHelper.resetLocalData(new TramitesListFinishCallback(this));
            } else {
                activity.tramitesRecycler.setAdapter(activity.new TramitesAdapter(new RealmList<>()));
            }
        }
    }
}
