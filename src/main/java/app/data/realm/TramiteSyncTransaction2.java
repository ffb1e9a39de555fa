package app.data.realm;

import app.aviso.realm.E;
import app.aviso.realm.L;
import app.aviso.realm.O;
import app.aviso.realm.w;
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
            hasPost0.a("IdGlobal", payload.getString("idGlobal"));
            w<Post> results0 = hasPost0.b();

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
            hasComments.a("IdGlobalTramite", payload.getString("idGlobal"));
            hasComments.b().a();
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
            E<Book> comments = new E<>();
            RealmQuery<Book> hComments = realm.where(Book.class);
            hComments.a("IdGlobalTramite", payload.getString("idGlobal"));
            L<Book> sortedComments = hComments.b().a("FechaCreacion", O.DESCENDING);
            comments.addAll(sortedComments.subList(0, sortedComments.size()));
            hPost.applyComments(comments);

            RealmQuery<Notificacion> hasRelated = realm.where(Notificacion.class);
            hasRelated.a("IdGlobalTramite", payload.getString("idGlobal"));
            hasRelated.b().a();
            if (payload.has("notificaciones")) {
                JSONArray notificacionArray = payload.getJSONArray("notificaciones");
                for (int i = 0; i < notificacionArray.length(); i++) {
                    JSONObject notificacion = notificacionArray.getJSONObject(i);
                    if (notificacion.has("idNotificacion")) {
                        Notificacion hNotificacion;
                        RealmQuery<Notificacion> hasRelated0 = realm.where(Notificacion.class);
                        hasRelated0.a("IdNotificacion", notificacion.getInt("idNotificacion"));
                        hasRelated0.a("IdGlobalTramite", payload.getString("idGlobal"));
                        w<Notificacion> results1 = hasRelated0.b();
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
            E<Notificacion> related = new E<>();
            RealmQuery<Notificacion> hasRelated1 = realm.where(Notificacion.class);
            hasRelated1.a("IdGlobalTramite", payload.getString("idGlobal"));
            L<Notificacion> sortedRelated = hasRelated1.b().a("FechaCreacion", O.DESCENDING);
            related.addAll(sortedRelated.subList(0, sortedRelated.size()));
            hPost.applyRelated(related);

            RealmQuery<Segment> hasArchive = realm.where(Segment.class);
            hasArchive.a("IdGlobalTramite", payload.getString("idGlobal"));
            hasArchive.b().a();
            if (payload.has("tags")) {
                JSONArray segmentTagArray = payload.getJSONArray("tags");
                for (int i = 0; i < segmentTagArray.length(); i++) {
                    JSONObject tag = segmentTagArray.getJSONObject(i);
                    if (tag.has("id")) {
                        Segment segmentTag;
                        RealmQuery<Segment> hasTag0 = realm.where(Segment.class);
                        hasTag0.a("IdTag", tag.getInt("id"));
                        hasTag0.a("IdGlobalTramite", payload.getString("idGlobal"));
                        w<Segment> results2 = hasTag0.b();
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
            E<Segment> archive = new E<>();
            RealmQuery<Segment> hasArchive0 = realm.where(Segment.class);
            hasArchive0.a("IdGlobalTramite", payload.getString("idGlobal"));
            L<Segment> sortedArchive = hasArchive0.b().a("IdTag", O.ASCENDING);
            archive.addAll(sortedArchive.subList(0, sortedArchive.size()));
            hPost.applyGallery(archive);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
