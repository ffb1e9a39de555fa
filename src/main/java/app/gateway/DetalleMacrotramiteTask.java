/*
 * Fetches the detail of a macrotrámite with DETALLE_MACROTRAMTE, stores the response body in Realm
 * through InteropSyncTransaction, and then rebuilds the detail on the main thread from the stored
 * Post whose IdGlobal matches the body's idGlobal. ProcessDetailCallback.bindDetalle is called
 * exactly once per run, either with the Post and its lists or with an error message.
 */
package app.gateway;

import android.os.AsyncTask;
import android.os.SystemClock;

import com.gobmx.SyroDor.R;

import app.callbacks.ProcessDetailCallback;
import app.data.realm.InteropSyncTransaction;
import app.data.realm.Post;
import app.data.realm.SyncScheduler;
import app.enums.ServiceAction;
import app.models.ProcessDetail;
import app.models.ProcessRequest;
import app.request.RequestExecutor;
import app.request.Response;

import io.realm.RealmList;
import io.realm.Realm;

import io.realm.RealmQuery;

import org.json.JSONException;

/* Clase para que realice el detalle de Macrotramite */
public final class DetalleMacrotramiteTask extends AsyncTask<ProcessRequest, Void, Response>
{
    public final ProcessDetailCallback callback;


    public DetalleMacrotramiteTask(final ProcessDetailCallback callback) { this.callback = callback; }

    @Override
    public Response doInBackground(ProcessRequest... params)
    {

        // Only the first ProcessRequest is sent.
        final Response result = new RequestExecutor(ServiceHelper.config).execute(params[0], ServiceAction.DETALLE_MACROTRAMTE);
        // The body is written to the database only on code 0; a failed call leaves local data
        // untouched.
        if(result.code==0) {
            final SyncScheduler syncScheduler = new SyncScheduler();
            final Realm realm = Realm.getDefaultInstance();
            realm.executeTransaction(new InteropSyncTransaction(syncScheduler, result.body));
            realm.close();
            // Blocks this background thread for one second after the write, before onPostExecute
            // runs.
            SystemClock.sleep(1000);
        }
        return result;
    }

    @Override
    public void onPostExecute(Response response)
    {
        super.onPostExecute(response);
        final Realm realm = Realm.getDefaultInstance();
        if(response.code==0) {
            ProcessDetail processDetail = null;
            try {
                realm.checkIfValid();
                final RealmQuery<Post> query = new RealmQuery<>(realm, Post.class);
                // The lookup depends on the transaction above having stored a Post with this
                // IdGlobal. A body without idGlobal goes to the catch block below.
                query.equalTo("IdGlobal", response.body.getString("idGlobal"));
                Post tramite = query.findFirst();
                if(tramite!=null) {
                    final RealmList comentarios = tramite.getEstatusList();
                    final RealmList macrotramites = tramite.getTags();
                    final RealmList galeria = tramite.getTags();
                    // The ProcessDetail is built from the Post, its estatus list and its tags,
                    // with no error and the server message.
                    processDetail = new ProcessDetail(tramite, comentarios, macrotramites, galeria, null, response.message);
                    callback.bindDetalle(processDetail);
                }else{
                    // A successful response with no matching local Post is reported with the
                    // localized parse-error text.
                    processDetail = new ProcessDetail(null, null, null, null, ServiceHelper.config.context.getResources().getString(R.string.Error_Parseo_JSON), null);
                    callback.bindDetalle(processDetail);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                processDetail = new ProcessDetail(null, null, null, null, ServiceHelper.config.context.getResources().getString(R.string.Error_Parseo_JSON), null);
                callback.bindDetalle(processDetail);
            }
        }else{
            // A non-zero code passes the server message on as the error.
            final ProcessDetail processDetail = new ProcessDetail(null, null, null, null, response.message, null);
            callback.bindDetalle(processDetail);

        }
    }
}
