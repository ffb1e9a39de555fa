/*
 * Adds one Segment for a traceability payload, tags it with the caller's kind string, and then
 * rebuilds the gallery of the Post whose IdTramite equals idTrazabilidad from the Segments sharing
 * that IdTramite, ordered by ascending IdTag.
 */
package app.data.realm;

import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.Realm;

import io.realm.RealmQuery;

import org.json.JSONException;
import org.json.JSONObject;

public class TraceSyncTransaction implements Realm.Transaction {

    public final JSONObject payload;
    public final String tag;

    public TraceSyncTransaction(SyncScheduler syncScheduler, JSONObject data, String tag) {
        this.payload = data;
        this.tag = tag;
    }

    @Override public void execute(Realm realm) {
        try {
            // Without idTrazabilidad nothing is written. Each call that passes this check creates
            // a new Segment instead of updating an existing one.
            if (!payload.has("idTrazabilidad")) return;
            Segment segment = realm.createObject(Segment.class);
            segment.setSize(payload.getInt("idTrazabilidad"));
            if (payload.has("idGlobal")) segment.setName(payload.getString("idGlobal"));
            if (payload.has("idTag")) segment.setOffset(payload.getInt("idTag"));
            segment.setKind(this.tag);
            realm.checkIfValid();

            RealmQuery<Post> hasPost = new RealmQuery(realm, Post.class);
            hasPost.equalTo("IdTramite", payload.getInt("idTrazabilidad"));
            // findFirst returns null when no Post matches; the gallery is still queried but is not
            // attached.
            Post post = (Post)hasPost.findFirst();
            RealmList<Segment> gallery = new RealmList<>();
            realm.checkIfValid();
            RealmQuery<Segment> hasGallery = new RealmQuery(realm, Segment.class);
            hasGallery.equalTo("IdTramite", payload.getInt("idTrazabilidad"));
            // The Segment created above already exists at this point, so it is included when its
            // IdTramite column matches.
            RealmResults<Segment> sorted = hasGallery.findAll().sort("IdTag", Sort.ASCENDING);
            gallery.addAll(sorted.subList(0, sorted.size()));
            if (post != null) post.setGallery(gallery);
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
