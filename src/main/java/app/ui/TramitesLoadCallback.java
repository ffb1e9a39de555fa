/*
 * Handles each page of procedure search results for the list adapter. A non-empty page is
 * appended. An empty page or an ordinary error sets isLoadingMore and refreshes the list. The
 * exact unlinked-device error resets local data so TramitesResultFinishCallback can close the
 * screen.
 */
package app.ui;

import android.widget.Toast;

import app.base.AppBase;
import app.callbacks.ProcessCallback;
import app.models.ProcessSearchResult;
import mx.gob.SyroDor.Activity.ArchivarTramiteActivity;

public class TramitesLoadCallback
        implements ProcessCallback {

    public final ArchivarTramiteActivity.TramitesAdapter adapter;

    public TramitesLoadCallback(ArchivarTramiteActivity.TramitesAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onResult(ProcessSearchResult response) {
        if (response.error == null) {

            if (response.processes.size() > 0) {
                adapter.appendTramites(response.processes);
            } else {
                // The empty-page branch and the ordinary-error branch set the same flag and notify
                // the adapter, so the list handles both cases the same way.
                adapter.isLoadingMore = true;
                adapter.notifyDataSetChanged();
            }
        } else {
            Toast.makeText(adapter.activity, response.error, Toast.LENGTH_LONG).show();
            if (response.error.equals("Dispositivo no vinculado, favor de verificar")) {
                AppBase.serviceHelper.resetLocalData(new TramitesResultFinishCallback(this));

            } else {
                adapter.isLoadingMore = true;
                adapter.notifyDataSetChanged();
            }
        }
    }
}
