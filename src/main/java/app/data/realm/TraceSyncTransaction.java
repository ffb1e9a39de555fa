package app.data.realm;

import app.aviso.realm.E;
import app.aviso.realm.L;
import app.aviso.realm.O;
import io.realm.Realm;

import io.realm.RealmQuery;

import org.json.JSONException;
import org.json.JSONObject;

public class TraceSyncTransaction implements Realm.Transaction {

    public final JSONObject payload;
    public final String userId;

    public TraceSyncTransaction(SyncScheduler syncScheduler, JSONObject data, String userId) {
        this.payload = data;
        this.userId = userId;
    }

    @Override public void execute(Realm realm) {
        try {
            if (!payload.has("idTrazabilidad")) return;
            Segment segment = realm.createObject(Segment.class);
            segment.setSize(payload.getInt("idTrazabilidad"));
            if (payload.has("idGlobal")) segment.setName(payload.getString("idGlobal"));
            if (payload.has("idTag")) segment.setOffset(payload.getInt("idTag"));
            segment.setKind(this.userId);
            realm.checkIfValid();

            RealmQuery<Post> hasPost = new RealmQuery(realm, Post.class);
            hasPost.a("IdTramite", payload.getInt("idTrazabilidad"));
            Post post = (Post)hasPost.c();
            E<Segment> gallery = new E<>();
            realm.checkIfValid();
            RealmQuery<Segment> hasGallery = new RealmQuery(realm, Segment.class);
            hasGallery.a("IdTramite", payload.getInt("idTrazabilidad"));
            L<Segment> sorted = hasGallery.b().a("IdTag", O.ASCENDING);
            gallery.addAll(sorted.subList(0, sorted.size()));
            if (post != null) post.setGallery(gallery);
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
