/*
 * Fetches the tracking record of one procedure and shows it from Realm. doInBackground calls the
 * TRAZABILIDAD_TRAMITE action and, when the "trazabilidad" object has an "idGlobal", stores it
 * through TraceabilitySyncTransaction. onPostExecute looks up the Post with that IdGlobal and
 * builds a DetalleResponse. It reports either the stored Post or an error message.
 */
package app.gateway;

import android.os.AsyncTask;
import android.os.SystemClock;
import android.util.Log;

import com.gobmx.SyroDor.R;

import app.callbacks.DetalleCallback;
import app.data.realm.Post;
import app.data.realm.SyncScheduler;
import app.data.realm.TraceabilitySyncTransaction;
import app.enums.Environment;
import app.enums.ServiceAction;
import app.models.DetalleResponse;
import app.models.ProcessRequest;
import app.request.RequestConfig;
import app.request.RequestExecutor;
import app.request.Response;
import io.realm.Realm;

import io.realm.RealmQuery;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tarea que obtiene la trazabilidad de un tramite.
 */
public final class TraceabilityTask extends AsyncTask<ProcessRequest, Void, Response> {

    public final DetalleCallback listener;

    public TraceabilityTask(DetalleCallback listener) {
        this.listener = listener;
    }

    @Override
    public Response doInBackground(ProcessRequest... params) {
        RequestExecutor client = new RequestExecutor(ServiceHelper.config);
        // A code other than 0 skips storage and is passed unchanged to onPostExecute.
        Response response = client.execute(params[0], ServiceAction.TRAZABILIDAD_TRAMITE);

        if (response.code == 0) {

            SyncScheduler scheduler = new SyncScheduler();
            JSONObject trazabilidad;
            try {
                trazabilidad = response.body.getJSONObject("trazabilidad");

                // Without "idGlobal" nothing is stored. onPostExecute then fails when it reads
                // that key, and the listener gets the parse error message.
                if(trazabilidad.has("idGlobal"))
                {
                    Realm realm = Realm.getDefaultInstance();
                    realm.executeTransaction(new TraceabilitySyncTransaction(scheduler, trazabilidad));
                    realm.close();
                    // Blocks the background thread for one second after the write, before
                    // onPostExecute queries the same data.
                    SystemClock.sleep(1000);
                }

            } catch (JSONException er) {

                // JSON errors are logged only in the DEV and DEV_DEFT environments and are
                // otherwise ignored; the response is still returned.
                if(params[0].environment == Environment.DEV_DEFT || params[0].environment == Environment.DEV){

                    Log.i("ERROR_JSONOBJECT:", er.getMessage());

                }
            }
        }
        return response;
    }

    @Override
    public void onPostExecute(Response result) {
        super.onPostExecute(result);

        Realm realm = Realm.getDefaultInstance();

        DetalleResponse response = null;
        // Every path below calls listener.onResult exactly once.
        if (result.code == 0) {
            try {
                realm.checkIfValid();
                RealmQuery query = new RealmQuery<Post>(realm, Post.class);
                // The key is read from the same response body again, so a missing "trazabilidad"
                // or "idGlobal" raises JSONException and goes to the catch.
                query.equalTo("IdGlobal", result.body.getJSONObject("trazabilidad").getString("idGlobal"));

                Post tramite = (Post) query.findFirst();

                if (tramite != null) {
                    // The status list and tags come from the stored Post, and the service message
                    // is passed on as the success text.
                    response = new DetalleResponse(tramite,
                            tramite.getEstatusList(),
                            tramite.getTags(),
                            null,
                            result.message);
                } else {
                    // A successful call with no matching Post is reported with the same localized
                    // parse error as a JSON failure.
                    String mensaje = RequestConfig.context.getResources().getString(R.string.Error_Parseo_JSON);
                    response = new DetalleResponse(null, null, null, mensaje, null);
                    listener.onResult(response);
                    return;
                }
                listener.onResult(response);

            } catch (JSONException e) {
                e.printStackTrace();
                String mensaje = RequestConfig.context.getResources().getString(R.string.Error_Parseo_JSON);
                response = new DetalleResponse(null, null, null, mensaje, null);
                listener.onResult(response);
            }
        } else {
            // Service errors pass result.message through as the error text.
            response = new DetalleResponse(null, null, null, result.message, null);
            listener.onResult(response);
        }
    }

}
