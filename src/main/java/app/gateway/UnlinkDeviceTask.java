/*
 * Unlinks the device through the DESVINCULAR_DISPOSITIVO_CIUDADANO action. Only after a code-0
 * reply does it delete the local Post, Segment, Book and Person data and reset the "DataDefaul"
 * preferences. onPostExecute turns the reply into a ServiceResponse.
 */
package app.gateway;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import app.callbacks.DeviceCallback;
import app.enums.ServiceAction;
import app.models.ProcessRequest;
import app.models.ServiceResponse;
import app.request.RequestConfig;
import app.request.RequestExecutor;
import app.request.Response;
import io.realm.Realm;

/**
 * Tarea que desvincula el dispositivo del ciudadano
 */
public final class UnlinkDeviceTask extends AsyncTask<ProcessRequest, Void, Response> {

    public final DeviceCallback listener;

    public UnlinkDeviceTask(DeviceCallback listener) {
        this.listener = listener;
    }

    @Override
    public Response doInBackground(ProcessRequest... params) {
        RequestExecutor executor = new RequestExecutor(ServiceHelper.config);
        Response response = executor.execute(params[0], ServiceAction.DESVINCULAR_DISPOSITIVO_CIUDADANO);

        // A failed call leaves both Realm and the preferences unchanged, so the local data
        // survives an unlink that did not succeed.
        if (response.code == 0) {
            Realm realm = Realm.getDefaultInstance();
            realm.executeTransaction(new ClearRealmTransaction(this));
            realm.close();
            // These are the same values ResetCatalogsTask writes: the catalog date, notification
            // counter, catalog data, download flag and both page counters go back to their start
            // values.
            SharedPreferences preferences = RequestConfig.context.getApplicationContext().getSharedPreferences("DataDefaul", Context.MODE_PRIVATE);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("CatalogosDate", "00-00-0000");
            editor.putInt("ContadorNotificaciones",0);
            editor.putString("Catalogos_Data","");

            editor.putBoolean("CatalogosDownloaded",false);
            editor.putInt("numeroPaginaTRAMITES",1);
            editor.putInt("numeroPaginaTRAMITES_ARCHIVADOS",1);

            editor.commit();
        }

        return response;


    }

    @Override
    public void onPostExecute(Response result) {
        super.onPostExecute(result);
        // On success the listener gets the body and message; on failure only the message, in the
        // error position.
        if (result.code == 0) {
            listener.onResult(new ServiceResponse(result.body, null, result.message));
        } else {
            listener.onResult(new ServiceResponse(null, result.message, null));
        }
    }

}
