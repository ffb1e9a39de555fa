/*
 * Marks a notification as read, then refreshes the related procedure and reports it to a list
 * callback. doInBackground sends the same request first under ESTATUS_NOTIFACIOENS and, on
 * success, under BUSCAR_TRAMITES, whose trazabilidades feed a sync schedule. Every outcome is
 * folded into a ProcedureLabel of response plus idGlobal. onPostExecute, on the UI thread, uses
 * that idGlobal to look up the matching non-archived Post in the default Realm.
 */
package app.gateway;

import android.os.AsyncTask;

import com.gobmx.SyroDor.R;

import io.realm.RealmQuery;

import org.json.JSONException;
import org.json.JSONObject;

import io.realm.RealmList;
import io.realm.Realm;
import app.callbacks.ProcessListCallback;
import app.data.realm.Post;
import app.data.realm.SyncScheduler;
import app.enums.ServiceAction;
import app.models.ProcedureLabel;
import app.models.ProcessListResponse;
import app.models.ProcessRequest;
import app.request.RequestConfig;
import app.request.RequestExecutor;
import app.request.Response;
import app.helpers.RealmHelper;

public final class NotificationSendTask extends AsyncTask<ProcessRequest, Void, ProcedureLabel> {

    public final ProcessListCallback callback;

    public NotificationSendTask(ProcessListCallback processListCallback) {
        super();
        callback = processListCallback;
    }

    @Override
    public ProcedureLabel doInBackground(ProcessRequest... processRequests) {
        final RequestExecutor apiClient = new RequestExecutor(ServiceHelper.config);

        Response response = apiClient.execute(processRequests[0], ServiceAction.ESTATUS_NOTIFACIOENS);

        if (response.code == 0) {
            // The status request's payload is reused for the search, so it must also contain
            // idGlobal.
            response = apiClient.execute(processRequests[0], ServiceAction.BUSCAR_TRAMITES);

            if (response.code == 0) {
                try {
                    SyncScheduler scheduler = new SyncScheduler();

                    scheduler.scheduleSync(RequestConfig.context, response.body.getJSONArray("trazabilidades"), false);

                    // idGlobal is read after scheduling, so a payload without it still schedules
                    // the sync but returns the parse-error label.
                    return new ProcedureLabel(response, processRequests[0].payload.getString("idGlobal"));
                } catch (JSONException e) {
                    e.printStackTrace();

                    // Parse failures become code 1 with an empty idGlobal, which onPostExecute
                    // reports as an error.
                    Response parserError = new Response();
                    parserError.code = 1;
                    parserError.message = RequestConfig.context.getResources().getString(R.string.Error_Parseo_JSON);
                    parserError.body = new JSONObject();

                    return new ProcedureLabel(parserError, "");
                }
            } else {
                // A failed search is still reported as success with a fixed message. The empty
                // idGlobal makes onPostExecute return an empty list with that message.
                Response finalResponse = new Response();
                finalResponse.code = 0;
                finalResponse.message = "Se ha notificado su aviso";
                finalResponse.body = new JSONObject();

                return new ProcedureLabel(finalResponse, "");
            }
        } else {
            Response finalResponse = new Response();

            // Any of the three listed server messages about no unread notifications is turned into
            // code 0 with a fixed message. Every other failure becomes code 1 with the parse-error
            // string.
            if (response.message.contains("No se encontró la notificación sin leer relacionadas al ciudadano") ||
                    response.message.contains("No se encontraron notificaciones sin leer relacionadas al id global") ||
                    response.message.contains("No se encontraron notificaciones sin leer relacionadas al usuario")) {

                finalResponse.code = 0;
                finalResponse.message = "Se ha notificado el aviso previamente desde otro dispositivo";
                finalResponse.body = new JSONObject();

                return new ProcedureLabel(finalResponse, "");
            } else {
                finalResponse.code = 1;
                finalResponse.message = RequestConfig.context.getResources().getString(R.string.Error_Parseo_JSON);
                finalResponse.body = new JSONObject();

                return new ProcedureLabel(finalResponse, "");
            }
        }
    }

    @Override
    public void onPostExecute(ProcedureLabel result) {
        super.onPostExecute(result);

        Realm realm = Realm.getDefaultInstance();

        RealmList<Post> posts = new RealmList<>();

        if (result.response.code == 0) {
            RealmQuery<Post> query = RealmHelper.where(realm, realm, Post.class);
            query.equalTo("TramiteArchivado", false);
            query.equalTo("IdGlobal", result.idGlobal);

            Post post = query.findFirst();

            // A matching Post gives a one-item list and the message. An empty idGlobal from the
            // fallback paths gives an empty list and the message. A non-empty idGlobal with no
            // stored Post is reported as a parse error.
            if (post != null) {
                posts.add(post);

                callback.onResult(new ProcessListResponse(posts, null, result.response.message));
            } else {
                if (result.idGlobal == "") {
                    callback.onResult(new ProcessListResponse(posts, null, result.response.message));
                } else {
                    callback.onResult(new ProcessListResponse(posts, RequestConfig.context.getResources().getString(R.string.Error_Parseo_JSON), null));
                }
            }
        } else {
            callback.onResult(new ProcessListResponse(posts, result.response.message, null));
        }
    }
}
