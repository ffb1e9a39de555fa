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

public class TramiteSyncTransaction2 implements Realm.Transaction {

    public final JSONObject payload;

    public TramiteSyncTransaction2(SyncScheduler syncScheduler, JSONObject data) {
        this.payload = data;
    }

    @Override public void execute(Realm realm) {
        try {

            Post hPost;
            RealmQuery<Post> hasPost0 = realm.where(Post.class);
            hasPost0.equalTo("IdGlobal", payload.getString("idGlobal"));
            RealmResults<Post> results0 = hasPost0.findAll();

            if (results0.size() > 0) {
                hPost = results0.first();
            } else {
                hPost = realm.createObject(Post.class);
            }
            hPost.applyHeadline(payload.getString("idGlobal"));
            if (payload.has("id")) hPost.applyRank(payload.getInt("id"));

            if (payload.has("tramite")) {
                if (payload.getJSONObject("tramite").has("dependencia")) {
                    if (payload.getJSONObject("tramite").getJSONObject("dependencia").has("descripcion"))
                        hPost.applySummary(payload.getJSONObject("tramite").getJSONObject("dependencia").getString("descripcion"));
                    if (payload.getJSONObject("tramite").getJSONObject("dependencia").has("id"))
                        hPost.applyViews(payload.getJSONObject("tramite").getJSONObject("dependencia").getInt("id"));
                }
                if (payload.getJSONObject("tramite").has("isMacrotramite")) {
                    hPost.applyFeatured(payload.getJSONObject("tramite").getBoolean("isMacrotramite"));
                    if (payload.getJSONObject("tramite").getBoolean("isMacrotramite")) {
                        if (payload.getJSONObject("tramite").has("homoclave"))
                            hPost.applyCredit(payload.getJSONObject("tramite").getString("homoclave"));
                    } else {
                        if (payload.getJSONObject("tramite").has("homoclave"))
                            hPost.applyCaption(payload.getJSONObject("tramite").getString("homoclave"));
                    }
                }
                if (payload.getJSONObject("tramite").has("nombreCiudadano"))
                    hPost.applySource(payload.getJSONObject("tramite").getString("nombreCiudadano"));
            }
            if (payload.has("procesoTramite")) hPost.applyBody(payload.getString("procesoTramite"));
            if (payload.has("resolucion")) hPost.applyTagline(payload.getString("resolucion"));
            if (payload.has("fecInicial")) hPost.applyCreatedAt(new Date(payload.getLong("fecInicial")));
            if (payload.has("fecActualiza")) hPost.applyUpdatedAt(new Date(payload.getLong("fecActualiza")));
            if (payload.has("porcentaje")) hPost.applyLikes(payload.getInt("porcentaje"));
            if (payload.has("numNotificacionesSinLeer")) hPost.applyShares(payload.getInt("numNotificacionesSinLeer"));

            RealmQuery<Book> hasComments = realm.where(Book.class);
            hasComments.equalTo("IdGlobalTramite", payload.getString("idGlobal"));
            hasComments.findAll().deleteAllFromRealm();
            if (payload.has("detalle")){
                JSONArray detalleTramiteArray = payload.getJSONArray("detalle");
                for (int i = 0; i < detalleTramiteArray.length(); i++) {
                    JSONObject detalle = detalleTramiteArray.getJSONObject(i);
                    if (detalle.has("estatus") && detalle.getBoolean("estatus")){
                        Book comment = realm.createObject(Book.class);
                        comment.applyTitle(payload.getString("idGlobal"));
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
            RealmList<Book> comments = new RealmList<>();
            RealmQuery<Book> hComments = realm.where(Book.class);
            hComments.equalTo("IdGlobalTramite", payload.getString("idGlobal"));
            RealmResults<Book> sortedComments = hComments.findAll().sort("FechaCreacion", Sort.DESCENDING);
            comments.addAll(sortedComments.subList(0, sortedComments.size()));
            hPost.applyComments(comments);

            RealmQuery<Notificacion> hasRelated = realm.where(Notificacion.class);
            hasRelated.equalTo("IdGlobalTramite", payload.getString("idGlobal"));
            hasRelated.findAll().deleteAllFromRealm();
            if (payload.has("notificaciones")) {
                JSONArray notificacionArray = payload.getJSONArray("notificaciones");
                for (int i = 0; i < notificacionArray.length(); i++) {
                    JSONObject notificacion = notificacionArray.getJSONObject(i);
                    if (notificacion.has("idNotificacion")) {
                        Notificacion hNotificacion;
                        RealmQuery<Notificacion> hasRelated0 = realm.where(Notificacion.class);
                        hasRelated0.equalTo("IdNotificacion", notificacion.getInt("idNotificacion"));
                        hasRelated0.equalTo("IdGlobalTramite", payload.getString("idGlobal"));
                        RealmResults<Notificacion> results1 = hasRelated0.findAll();
                        if (results1.size() > 0) {
                            hNotificacion = results1.first();
                        } else {
                            hNotificacion = realm.createObject(Notificacion.class);
                        }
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
            RealmList<Notificacion> related = new RealmList<>();
            RealmQuery<Notificacion> hasRelated1 = realm.where(Notificacion.class);
            hasRelated1.equalTo("IdGlobalTramite", payload.getString("idGlobal"));
            RealmResults<Notificacion> sortedRelated = hasRelated1.findAll().sort("FechaCreacion", Sort.DESCENDING);
            related.addAll(sortedRelated.subList(0, sortedRelated.size()));
            hPost.applyRelated(related);

            RealmQuery<Segment> hasArchive = realm.where(Segment.class);
            hasArchive.equalTo("IdGlobalTramite", payload.getString("idGlobal"));
            hasArchive.findAll().deleteAllFromRealm();
            if (payload.has("tags")) {
                JSONArray segmentTagArray = payload.getJSONArray("tags");
                for (int i = 0; i < segmentTagArray.length(); i++) {
                    JSONObject tag = segmentTagArray.getJSONObject(i);
                    if (tag.has("id")) {
                        Segment segmentTag;
                        RealmQuery<Segment> hasTag0 = realm.where(Segment.class);
                        hasTag0.equalTo("IdTag", tag.getInt("id"));
                        hasTag0.equalTo("IdGlobalTramite", payload.getString("idGlobal"));
                        RealmResults<Segment> results2 = hasTag0.findAll();
                        if (results2.size() > 0) {
                            segmentTag = results2.first();
                        } else {
                            segmentTag = realm.createObject(Segment.class);
                        }
                        segmentTag.applyName(payload.getString("idGlobal"));
                        if (payload.has("id")) segmentTag.applySize(payload.getInt("id"));
                        segmentTag.applyOffset(tag.getInt("id"));
                        if (tag.has("descripcion")) segmentTag.applyKind(tag.getString("descripcion"));
                    }
                }
            }
            RealmList<Segment> archive = new RealmList<>();
            RealmQuery<Segment> hasArchive0 = realm.where(Segment.class);
            hasArchive0.equalTo("IdGlobalTramite", payload.getString("idGlobal"));
            RealmResults<Segment> sortedArchive = hasArchive0.findAll().sort("IdTag", Sort.ASCENDING);
            archive.addAll(sortedArchive.subList(0, sortedArchive.size()));
            hPost.applyGallery(archive);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
