/*
 * Deletes a tag on the server and in the local Realm, then reports the affected procedure together
 * with the most frequent tag descriptions. doInBackground sends ELIMINAR_TAG_2. On success, or
 * when the server says the tag was already removed by other means, it runs DeleteTagTransaction
 * for the payload's idTag and waits one second. onPostExecute reloads the Realm, finds the
 * non-archived Post for the returned idGlobal and ranks all Segment descriptions by how often they
 * occur.
 */
package app.gateway;

import android.os.AsyncTask;
import android.os.SystemClock;

import com.gobmx.SyroDor.R;

import io.realm.RealmQuery;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import io.realm.RealmList;
import io.realm.Realm;
import io.realm.RealmResults;
import app.callbacks.ProcessCallback;
import app.data.realm.DeleteTagTransaction;
import app.data.realm.Post;
import app.data.realm.Segment;
import app.data.realm.SyncScheduler;
import app.enums.ServiceAction;
import app.models.ProcedureLabel;
import app.models.ProcessRequest;
import app.models.ProcessSearchResult;
import app.request.RequestConfig;
import app.request.RequestExecutor;
import app.request.Response;

public final class TagDeleteTask extends AsyncTask<ProcessRequest, Void, ProcedureLabel> {

    public final ProcessCallback callback;

    public TagDeleteTask(ProcessCallback processCallback) {
        super();
        callback = processCallback;
    }

    @Override
    public ProcedureLabel doInBackground(ProcessRequest... processRequests) {
        final RequestExecutor apiClient = new RequestExecutor(ServiceHelper.config);
        Response response = apiClient.execute(processRequests[0], ServiceAction.ELIMINAR_TAG_2);

        if (response.code == 0) {
            SyncScheduler scheduler = new SyncScheduler();

            try {
                // The payload must hold idTag and idGlobal. A missing key lands in the catch and
                // yields a code 1 label with an empty idGlobal.
                int idTag = processRequests[0].payload.getInt("idTag");
                // This Realm is opened on the worker thread and closed here, separate from the
                // instance onPostExecute uses.
                Realm realm = Realm.getDefaultInstance();
                realm.executeTransaction(new DeleteTagTransaction(scheduler, idTag));
                realm.close();

                // Blocks the worker thread for one second, which delays onPostExecute by that
                // much.
                SystemClock.sleep(1000);

                return new ProcedureLabel(response, processRequests[0].payload.getString("idGlobal"));
            } catch (JSONException e) {
                e.printStackTrace();

                Response parserError = new Response();
                parserError.code = 1;
                parserError.message = RequestConfig.context.getResources().getString(R.string.Error_Parseo_JSON);
                parserError.body = new JSONObject();

                return new ProcedureLabel(parserError, "");
            }
        } else {
            // This server message is handled like a success: the local tag is still deleted and a
            // fixed success message replaces the server's.
            if (response.message.contains("El tag ha sido eliminado por otro medio")) {
                SyncScheduler scheduler = new SyncScheduler();

                try {
                    int idTag = processRequests[0].payload.getInt("idTag");
                    Realm realm = Realm.getDefaultInstance();
                    realm.executeTransaction(new DeleteTagTransaction(scheduler, idTag));
                    realm.close();

                    SystemClock.sleep(1000);

                    Response finalResponse = new Response();
                    finalResponse.code = 0;
                    finalResponse.message = "El tag se ha eliminado correctamente";
                    finalResponse.body = new JSONObject();

                    return new ProcedureLabel(finalResponse, processRequests[0].payload.getString("idGlobal"));
                } catch (JSONException e) {
                    e.printStackTrace();

                    Response parserError = new Response();
                    parserError.code = 1;
                    parserError.message = RequestConfig.context.getResources().getString(R.string.Error_Parseo_JSON);
                    parserError.body = new JSONObject();

                    return new ProcedureLabel(parserError, "");
                }
            } else {
                // Any other failure keeps the server response and its message for the callback.
                return new ProcedureLabel(response, "");
            }
        }
    }

    @Override
    public void onPostExecute(ProcedureLabel result) {
        super.onPostExecute(result);

        Realm realm = Realm.getDefaultInstance();

        RealmList<Post> posts = new RealmList<>();

        // refresh brings the UI-thread Realm up to date, so the deletion committed on the worker
        // thread shows in the segments read next.
        realm.refresh();
        // Segments are loaded before the code check but are only counted on success.
        RealmResults<Segment> segmentos = new RealmQuery<>(realm, Segment.class).findAll();
        List<String> topTags = new LinkedList<>();

        if (result.response.code == 0) {
            List<String> tagsArray = new LinkedList<>();

            realm.refresh();
            RealmQuery<Post> query = new RealmQuery<>(realm, Post.class);
            query.equalTo("TramiteArchivado", false);
            query.equalTo("IdGlobal", result.idGlobal);

            Post post = query.findFirst();

            // If the Post is missing, posts stays empty but the tag ranking is still sent.
            if (post != null) {
                posts.add(post);
            }

            for (int x = 0; x < segmentos.size(); x++) {
                Segment segment = segmentos.get(x);
                tagsArray.add(segment.getDescripcion());
            }

            // Entra los tags (key) con las veces que se repitieron (value)
            HashMap<String, Integer> tagNames = new HashMap<>();

            // Revisa si existe o no un tag
            for (int i = 0; i < tagsArray.size(); i++) {
                String tagName = tagsArray.get(i);

                if (tagNames.containsKey(tagName)) {
                    tagNames.put(tagName, tagNames.get(tagName) + 1);
                } else {
                    tagNames.put(tagName, 1);
                }
            }

            // Example: descriptions A, B, A, C, A, B count to A=3, B=2, C=1 and sort to A, B, C,
            // and all three fit in the top five. Equal counts keep the HashMap's unspecified order
            // because the sort is stable.
            List<Map.Entry<String, Integer>> list = new LinkedList<>(tagNames.entrySet());
            Collections.sort(list, new TagCountComparator(this));

            Map<String, Integer> sortedTags = new LinkedHashMap<>();

            for (Map.Entry<String, Integer> entry : list) {
                sortedTags.put(entry.getKey(), entry.getValue());
            }

            int count = 0;

            // Every key is iterated, but only the first five in descending count order are kept.
            for (String s : sortedTags.keySet()) {
                if (count < 5) {
                    topTags.add(s);
                }

                count++;
            }

            // The boolean tells the callback whether any tag descriptions were found. On failure
            // the tag list is null rather than empty.
            if (topTags.size() > 0) {
                callback.onResult(new ProcessSearchResult(posts, null, result.response.message, true, topTags));
            } else {
                callback.onResult(new ProcessSearchResult(posts, null, result.response.message, false, topTags));
            }
        } else {
            callback.onResult(new ProcessSearchResult(posts, result.response.message, null, false, null));
        }
    }
}
