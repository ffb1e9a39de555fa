package app.ui;

import android.widget.Toast;

import app.aviso.realm.ItemList;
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
    public void onResult(ProcessSearchResult avisoRegistrationResult) {

        if (avisoRegistrationResult.query == null) {
            activity.loadingDialog.dismiss();
            activity.getSwipeRefresh(this.activity).setRefreshing(false);
            activity.tramitesRecycler.setAdapter(activity.new TramitesAdapter(avisoRegistrationResult.processes));
        } else {
            activity.loadingDialog.dismiss();
            activity.getSwipeRefresh(this.activity).setRefreshing(false);
            Toast.makeText(activity.activity, avisoRegistrationResult.query, Toast.LENGTH_LONG).show();
            if (avisoRegistrationResult.query.equals("El dispositivo fue desvinculado, favor de volver a sincronizar")) {
                AppBase.sessionHolder.loadAllItems(new ActivityFinishCallback(this));
            } else {
                activity.tramitesRecycler.setAdapter(activity.new TramitesAdapter(new ItemList<>()));
            }
        }
    }
}
