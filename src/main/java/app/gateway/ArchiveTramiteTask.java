/*
 * Sends the ARCHIVAR_TRAMITE request off the main thread. When the service reports success, or
 * reports that the item was archived by other means, it marks the local record with a Realm
 * transaction built from the payload's idTrazabilidad and idGlobal. onPostExecute turns the
 * returned Response into a ServiceResponse for the DeviceCallback: code 0 carries the body and
 * message, and any other code carries the message as the error.
 */
package app.gateway;

import android.os.AsyncTask;
import android.os.SystemClock;

import app.callbacks.DeviceCallback;
import app.data.realm.SyncScheduler;
import app.data.realm.TramiteStatusUpdateTransaction;
import app.models.ProcessRequest;
import app.models.ServiceResponse;
import app.request.RequestExecutor;
import app.request.Response;
import app.enums.ServiceAction;

import com.gobmx.SyroDor.R;

import io.realm.Realm;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Recibe la respuesta del servicio ARCHIVAR_TRAMITE y se actualiza el status del trámite en consecuencia
 */
public final class ArchiveTramiteTask extends AsyncTask<ProcessRequest, Void, Response>
{
    public final DeviceCallback callback;

    public ArchiveTramiteTask(final DeviceCallback callback) { this.callback = callback; }

    @Override
    public Response doInBackground(ProcessRequest... params)
    {

        // Only the first ProcessRequest is used, and its payload must hold idTrazabilidad and
        // idGlobal for the status update below.
        final Response result = new RequestExecutor(ServiceHelper.config).execute(params[0], ServiceAction.ARCHIVAR_TRAMITE);

        if(result.code==0) {

            final SyncScheduler syncScheduler = new SyncScheduler();

            try {
                // The keys are read only after the server call succeeded, so a missing key still
                // ends in the JSONException branch.
                int idTrazabilidad = params[0].payload.getInt("idTrazabilidad");
                String idGlobal = params[0].payload.getString("idGlobal");

                final Realm realm = Realm.getDefaultInstance();
                // Both archive branches build the transaction with flag true, and the realm is
                // closed right away so this worker thread keeps no instance open.
                realm.executeTransaction(new TramiteStatusUpdateTransaction(syncScheduler, idTrazabilidad, idGlobal, true));
                realm.close();
                // Blocks this background thread for one second before the result reaches
                // onPostExecute.
                SystemClock.sleep(1000);

            } catch (JSONException e) {
                e.printStackTrace();

                final Response respuestaError = new Response();
                respuestaError.code = 1;
                respuestaError.message = ServiceHelper.config.context.getResources().getString(R.string.Error_Parseo_JSON);
                respuestaError.body = new JSONObject();

                return respuestaError;

            }
        }else if(result.message.contains("El macrotrámite y/o trámite fué archivado por otro medio")){
            // A non-zero code whose message contains this text is treated as success: the record
            // is updated the same way, and code 0 is returned with the server message and an empty
            // body.
            final SyncScheduler syncScheduler = new SyncScheduler();
            try {
                int idTrazabilidad = params[0].payload.getInt("idTrazabilidad");
                String idGlobal = params[0].payload.getString("idGlobal");

                final Realm realm = Realm.getDefaultInstance();
                realm.executeTransaction(new TramiteStatusUpdateTransaction(syncScheduler, idTrazabilidad, idGlobal, true));
                realm.close();
                SystemClock.sleep(1000);

                final Response respuestaExito = new Response();
                respuestaExito.code = 0;
                respuestaExito.message = result.message;
                respuestaExito.body = new JSONObject();
                return respuestaExito;
            } catch (JSONException e) {
                e.printStackTrace();

                final Response respuestaError = new Response();
                respuestaError.code = 1;
                respuestaError.message = ServiceHelper.config.context.getResources().getString(R.string.Error_Parseo_JSON);
                respuestaError.body = new JSONObject();

                return respuestaError;
            }
        }
        // Every other failure is passed through unchanged.
        return result;
    }
    @Override
    public void onPostExecute(Response result)
    {
        super.onPostExecute(result);
        if(result.code==0) {
            callback.onResult(new ServiceResponse(result.body, null, result.message));
        }else{
            callback.onResult(new ServiceResponse(null,result.message,null));
        }
    }
}
