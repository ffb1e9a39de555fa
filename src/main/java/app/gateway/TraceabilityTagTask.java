package app.gateway;

import android.os.AsyncTask;
import android.os.SystemClock;

import com.gobmx.SyroDor.R;

import io.realm.RealmQuery;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import io.realm.RealmList;
import io.realm.Realm;
import io.realm.RealmResults;
import app.callbacks.ProcessCallback;
import app.data.realm.Post;
import app.data.realm.Segment;
import app.data.realm.SyncScheduler;
import app.data.realm.TraceSyncTransaction;
import app.enums.ServiceAction;
import app.models.ProcedureLabel;
import app.models.ProcessRequest;
import app.models.ProcessSearchResult;
import app.request.RequestConfig;
import app.request.RequestExecutor;
import app.request.Response;

/**
 * Tarea que asocia un tag a un trámite (ASOCIAR_TAG) y lo guarda localmente
 */
public final class TraceabilityTagTask extends AsyncTask<ProcessRequest, Void, ProcedureLabel> {

    public final ProcessCallback callback;

    public TraceabilityTagTask(ProcessCallback processCallback) {
        super();
        callback = processCallback;
    }

    @Override
    public ProcedureLabel doInBackground(ProcessRequest... processRequests) {
        final RequestExecutor apiClient = new RequestExecutor(ServiceHelper.config);
        Response response = apiClient.execute(processRequests[0], ServiceAction.ASOCIAR_TAG);

        if (response.code == 0) {
            SyncScheduler scheduler = new SyncScheduler();

            try {
                String tag = processRequests[0].payload.getString("tag");
                Realm realm = Realm.getDefaultInstance();
                realm.executeTransaction(new TraceSyncTransaction(scheduler, response.body, tag));
                realm.close();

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
        }

        return new ProcedureLabel(response, "");
    }

    @Override
    public void onPostExecute(ProcedureLabel result) {
        super.onPostExecute(result);

        Realm realm = Realm.getDefaultInstance();

        RealmList<Post> posts = new RealmList<>();

        realm.refresh();
        RealmResults<Segment> segmentos = new RealmQuery<>(realm, Segment.class).findAll();
        List<String> topTags = new LinkedList<>();

        if (result.response.code == 0) {
            RealmQuery<Post> query = new RealmQuery<>(realm, Post.class);
            query.equalTo("TramiteArchivado", false);
            query.equalTo("IdGlobal", result.idGlobal);

            Post post = query.findFirst();

            if (post != null) {
                posts.add(post);
            }

            // Tags (key) con las veces que se repiten (value)
            HashMap<String, Integer> tagNames = new HashMap<>();

            for (int i = 0; i < segmentos.size(); i++) {
                String tagName = segmentos.get(i).getDescripcion();

                if (tagNames.containsKey(tagName)) {
                    tagNames.put(tagName, tagNames.get(tagName) + 1);
                } else {
                    tagNames.put(tagName, 1);
                }
            }

            List<Map.Entry<String, Integer>> list = new LinkedList<>(tagNames.entrySet());
            Collections.sort(list, new TraceabilityTagCountComparator(this));

            for (Map.Entry<String, Integer> entry : list) {
                if (topTags.size() < 5) {
                    topTags.add(entry.getKey());
                }
            }

            callback.onResult(new ProcessSearchResult(posts, null, result.response.message, topTags.size() > 0, topTags));
        } else {
            callback.onResult(new ProcessSearchResult(posts, result.response.message, null, false, null));
        }
    }
}
