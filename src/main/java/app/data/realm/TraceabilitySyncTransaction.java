/*
 * Synchronises one tramite payload into Realm. The Post matched by IdGlobal is found or created
 * and its fields are applied; then three dependent sets are replaced in the same way: Books from
 * detalle, Notificacion rows from notificaciones and Segments from tags. For each set, the rows
 * keyed by IdGlobalTramite are deleted, rebuilt from the JSON, queried again in a fixed order and
 * attached through applyComments, applyRelated and applyGallery. idGlobal is read without a has
 * check, so a payload lacking it throws JSONException at the first query, before anything is
 * written.
 */
package app.data.realm;

import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.Realm;

import io.realm.RealmQuery;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TraceabilitySyncTransaction implements Realm.Transaction {

    /**
     * The JSON object that execute reads for one tramite; execute only reads from it.
     */
    public final JSONObject payload;

    public TraceabilitySyncTransaction(SyncScheduler syncScheduler, JSONObject data) {
        this.payload = data;
    }

    @Override public void execute(Realm realm) {
        try {

            Post tramite;
            // Find-or-create by IdGlobal: the first match is reused so a repeated sync updates it,
            // and otherwise a new managed Post is created inside the transaction.
            RealmQuery<Post> postQuery = realm.where(Post.class);
            postQuery.equalTo("IdGlobal", payload.getString("idGlobal"));
            RealmResults<Post> posts = postQuery.findAll();

            if (posts.size() > 0) {
                tramite = posts.first();
            } else {
                tramite = realm.createObject(Post.class);
            }
            // After the idGlobal, each field is applied only when its key exists, so missing keys
            // keep the values from earlier syncs.
            tramite.applyHeadline(payload.getString("idGlobal"));
            if (payload.has("id")) tramite.applyRank(payload.getInt("id"));

            if (payload.has("tramite")) {
                if (payload.getJSONObject("tramite").has("dependencia")) {
                    if (payload.getJSONObject("tramite").getJSONObject("dependencia").has("descripcion"))
                        tramite.applySummary(payload.getJSONObject("tramite").getJSONObject("dependencia").getString("descripcion"));
                    if (payload.getJSONObject("tramite").getJSONObject("dependencia").has("id"))
                        tramite.applyViews(payload.getJSONObject("tramite").getJSONObject("dependencia").getInt("id"));
                }
                // When isMacrotramite is true, homoclave goes to applyCredit; when it is false,
                // homoclave goes to applyCaption. Without isMacrotramite, homoclave is ignored.
                if (payload.getJSONObject("tramite").has("isMacrotramite")) {
                    tramite.applyFeatured(payload.getJSONObject("tramite").getBoolean("isMacrotramite"));
                    if (payload.getJSONObject("tramite").getBoolean("isMacrotramite")) {
                        if (payload.getJSONObject("tramite").has("homoclave"))
                            tramite.applyCredit(payload.getJSONObject("tramite").getString("homoclave"));
                    } else {
                        if (payload.getJSONObject("tramite").has("homoclave"))
                            tramite.applyCaption(payload.getJSONObject("tramite").getString("homoclave"));
                    }
                }
                if (payload.getJSONObject("tramite").has("nombreCiudadano"))
                    tramite.applySource(payload.getJSONObject("tramite").getString("nombreCiudadano"));
            }
            if (payload.has("procesoTramite")) tramite.applyBody(payload.getString("procesoTramite"));
            if (payload.has("resolucion")) tramite.applyTagline(payload.getString("resolucion"));
            // Longs are treated as milliseconds since the epoch; for example, 60000 is one minute
            // after it.
            if (payload.has("fecInicial")) tramite.applyCreatedAt(new Date(payload.getLong("fecInicial")));
            if (payload.has("fecActualiza")) tramite.applyUpdatedAt(new Date(payload.getLong("fecActualiza")));
            if (payload.has("porcentaje")) tramite.applyLikes(payload.getInt("porcentaje"));
            if (payload.has("numNotificacionesSinLeer")) tramite.applyShares(payload.getInt("numNotificacionesSinLeer"));

            // Deleting this tramite's Books first makes the rebuilt set follow the current detalle
            // array, with no stale rows from earlier syncs.
            RealmQuery<Book> oldComments = realm.where(Book.class);
            oldComments.equalTo("IdGlobalTramite", payload.getString("idGlobal"));
            oldComments.findAll().deleteAllFromRealm();
            if (payload.has("detalle")){
                JSONArray detalleTramiteArray = payload.getJSONArray("detalle");
                for (int i = 0; i < detalleTramiteArray.length(); i++) {
                    JSONObject detalle = detalleTramiteArray.getJSONObject(i);
                    // Only entries whose estatus is present and true produce a Book. For example,
                    // entries with estatus true, false and missing give one Book.
                    if (detalle.has("estatus") && detalle.getBoolean("estatus")){
                        Book comment = realm.createObject(Book.class);
                        comment.applyTitle(payload.getString("idGlobal"));
                        // Each Book carries the tramite's idGlobal and id, not a per-detalle
                        // identifier.
                        if (payload.has("id")) comment.applyCode(payload.getInt("id"));
                        if (detalle.has("proceso")) {
                            if (detalle.getJSONObject("proceso").has("id"))
                                comment.applyCount(detalle.getJSONObject("proceso").getInt("id"));
                            if (detalle.getJSONObject("proceso").has("descripcion"))
                                comment.applyAuthor(detalle.getJSONObject("proceso").getString("descripcion"));
                        }
                        if (detalle.has("resolucion")) {
                            if (detalle.getJSONObject("resolucion").has("id"))
                                comment.applyYear(detalle.getJSONObject("resolucion").getInt("id"));
                            if (detalle.getJSONObject("resolucion").has("descripcion"))
                                comment.applySummary(detalle.getJSONObject("resolucion").getString("descripcion"));
                        }
                        if (detalle.has("notas")) comment.applyLink(detalle.getString("notas"));
                        if (detalle.has("fecCreacion")) comment.applyPublished(new Date(detalle.getLong("fecCreacion")));
                    }
                }
            }
            // The Books are queried again after the inserts and attached newest FechaCreacion
            // first; subList(0, size) copies the whole result.
            RealmList<Book> comments = new RealmList<>();
            RealmQuery<Book> commentsQuery = realm.where(Book.class);
            commentsQuery.equalTo("IdGlobalTramite", payload.getString("idGlobal"));
            RealmResults<Book> sortedComments = commentsQuery.findAll().sort("FechaCreacion", Sort.DESCENDING);
            comments.addAll(sortedComments.subList(0, sortedComments.size()));
            tramite.applyComments(comments);

            // Because the matching rows are deleted here, the lookup inside the loop can only find
            // a row created earlier in this same loop, for example a repeated idNotificacion in
            // the array. Otherwise a new Notificacion is created.
            RealmQuery<Notificacion> oldRelated = realm.where(Notificacion.class);
            oldRelated.equalTo("IdGlobalTramite", payload.getString("idGlobal"));
            oldRelated.findAll().deleteAllFromRealm();
            if (payload.has("notificaciones")) {
                JSONArray notificacionArray = payload.getJSONArray("notificaciones");
                for (int i = 0; i < notificacionArray.length(); i++) {
                    JSONObject notificacion = notificacionArray.getJSONObject(i);
                    // Entries without idNotificacion are skipped and leave no row.
                    if (notificacion.has("idNotificacion")) {
                        Notificacion hNotificacion;
                        RealmQuery<Notificacion> notificacionQuery = realm.where(Notificacion.class);
                        notificacionQuery.equalTo("IdNotificacion", notificacion.getInt("idNotificacion"));
                        notificacionQuery.equalTo("IdGlobalTramite", payload.getString("idGlobal"));
                        RealmResults<Notificacion> notificaciones = notificacionQuery.findAll();
                        if (notificaciones.size() > 0) {
                            hNotificacion = notificaciones.first();
                        } else {
                            hNotificacion = realm.createObject(Notificacion.class);
                        }
                        // The notification gets the parent's idGlobal and id along with its own
                        // idNotificacion; its text fields and date are set only when present.
                        hNotificacion.setIdGlobal(payload.getString("idGlobal"));
                        if (payload.has("id"))
                            hNotificacion.setId(payload.getInt("id"));
                        hNotificacion.setIdNotificacion(notificacion.getInt("idNotificacion"));
                        if (notificacion.has("nombreTramite"))
                            hNotificacion.setNombreTramite(notificacion.getString("nombreTramite"));
                        if (notificacion.has("resolucionTramite"))
                            hNotificacion.setResolucionTramite(notificacion.getString("resolucionTramite"));
                        if (notificacion.has("dependencia"))
                            hNotificacion.setDependencia(notificacion.getString("dependencia"));
                        if (notificacion.has("descripcion"))
                            hNotificacion.setDescripcion(notificacion.getString("descripcion"));
                        if (notificacion.has("fecCreacion"))
                            hNotificacion.setFecCreacion(new Date(notificacion.getLong("fecCreacion")));
                    }
                }
            }
            // The notifications are attached newest FechaCreacion first, matching the order used
            // for the Books.
            RealmList<Notificacion> related = new RealmList<>();
            RealmQuery<Notificacion> relatedQuery = realm.where(Notificacion.class);
            relatedQuery.equalTo("IdGlobalTramite", payload.getString("idGlobal"));
            RealmResults<Notificacion> sortedRelated = relatedQuery.findAll().sort("FechaCreacion", Sort.DESCENDING);
            related.addAll(sortedRelated.subList(0, sortedRelated.size()));
            tramite.applyRelated(related);

            // Tags follow the same delete, rebuild and re-query steps. A tag needs an id, and a
            // Segment is reused only when both IdTag and IdGlobalTramite match.
            RealmQuery<Segment> oldArchive = realm.where(Segment.class);
            oldArchive.equalTo("IdGlobalTramite", payload.getString("idGlobal"));
            oldArchive.findAll().deleteAllFromRealm();
            if (payload.has("tags")) {
                JSONArray segmentTagArray = payload.getJSONArray("tags");
                for (int i = 0; i < segmentTagArray.length(); i++) {
                    JSONObject tag = segmentTagArray.getJSONObject(i);
                    if (tag.has("id")) {
                        Segment segmentTag;
                        RealmQuery<Segment> tagQuery = realm.where(Segment.class);
                        tagQuery.equalTo("IdTag", tag.getInt("id"));
                        tagQuery.equalTo("IdGlobalTramite", payload.getString("idGlobal"));
                        RealmResults<Segment> tags = tagQuery.findAll();
                        if (tags.size() > 0) {
                            segmentTag = tags.first();
                        } else {
                            segmentTag = realm.createObject(Segment.class);
                        }
                        // The roles follow TraceSyncTransaction, where the Segment's name also
                        // receives the idGlobal and its offset receives the tag id; here the size
                        // receives the tramite's id.
                        segmentTag.applyName(payload.getString("idGlobal"));
                        if (payload.has("id")) segmentTag.applySize(payload.getInt("id"));
                        segmentTag.applyOffset(tag.getInt("id"));
                        if (tag.has("descripcion")) segmentTag.applyKind(tag.getString("descripcion"));
                    }
                }
            }
            // The gallery is ordered by IdTag ascending, unlike the descending date order used for
            // the comments and the related notifications.
            RealmList<Segment> archive = new RealmList<>();
            RealmQuery<Segment> archiveQuery = realm.where(Segment.class);
            archiveQuery.equalTo("IdGlobalTramite", payload.getString("idGlobal"));
            RealmResults<Segment> sortedArchive = archiveQuery.findAll().sort("IdTag", Sort.ASCENDING);
            archive.addAll(sortedArchive.subList(0, sortedArchive.size()));
            tramite.applyGallery(archive);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
