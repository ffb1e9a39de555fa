/*
 * Realm transaction that merges a JSON array of tramite records into the local store, keyed by
 * each item's idGlobal. For each item it finds or creates a Post and copies whichever fields the
 * JSON carries. Then, for each of three child kinds (Book details, Notificacion entries, Segment
 * tags), it deletes the stored children tied to that idGlobal, writes new ones from the JSON and
 * attaches a freshly queried, sorted list to the Post. Items without idGlobal are skipped. A
 * JSONException ends the loop, and because it is caught inside execute, writes already made for
 * earlier items stay in the transaction.
 */
package app.data.realm;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TramiteSyncTransaction implements Realm.Transaction
{
    /**
     * Array of tramite objects; only entries carrying idGlobal are processed.
     */
    public final JSONArray items;
    /**
     * Applied to every processed Post, overwriting whatever archived flag it had before.
     */
    public final Boolean archivado;

    public TramiteSyncTransaction(SyncScheduler scheduler, JSONArray items, Boolean archivado) {
        this.items = items;
        this.archivado = archivado;
    }

    @Override
    public void execute(Realm realm)
    {
        JSONObject item;
        // i is advanced by hand both in the skip branch and at the end of the body; dropping
        // either increment would loop forever on the same item.
        int i = 0;
        try
        {
            while (i < this.items.length())
            {
                item = this.items.getJSONObject(i);
                if (!item.has("idGlobal"))
                {
                    i++;
                    continue;
                }

                RealmQuery query = realm.where(Post.class);
                query.equalTo("IdGlobal", item.getString("idGlobal"));
                RealmResults tramitesResults = query.findAll();

                Post tramite;
                // Find-or-create by idGlobal means repeated syncs of the same item update one
                // Post; if several Posts already share the idGlobal, only the first is touched.
                if (tramitesResults.size() > 0)
                    tramite = (Post)tramitesResults.first();
                else
                    tramite = realm.createObject(Post.class);

                tramite.setTramiteArchivado(archivado);
                tramite.setIdGlobal(item.getString("idGlobal"));

                // Fields from here on are set only when their key is present, so a missing key
                // keeps the value stored by an earlier sync instead of clearing it.
                if (item.has("id"))
                    tramite.setIdTramite(item.getInt("id"));

                if (item.has("tramite"))
                {
                    if (item.getJSONObject("tramite").has("dependencia"))
                    {
                        if (item.getJSONObject("tramite").getJSONObject("dependencia").has("descripcion"))
                            tramite.setDependenciaDescripcion(item.getJSONObject("tramite").getJSONObject("dependencia").getString("descripcion"));
                        if (item.getJSONObject("tramite").getJSONObject("dependencia").has("id")) {
                            tramite.setDependenciaId(item.getJSONObject("tramite").getJSONObject("dependencia").getInt("id"));
                        }
                    }

                    // isMacrotramite decides where homoclave goes: true stores it as the
                    // macrotramite homoclave, false as the plain homoclave; when isMacrotramite is
                    // absent, homoclave is ignored.
                    if (item.getJSONObject("tramite").has("isMacrotramite"))
                    {
                        tramite.setMacrotramite(item.getJSONObject("tramite").getBoolean("isMacrotramite"));
                        if (item.getJSONObject("tramite").getBoolean("isMacrotramite"))
                        {
                            if (item.getJSONObject("tramite").has("homoclave")) {
                                tramite.setHomoclaveMacrotramite(item.getJSONObject("tramite").getString("homoclave"));
                            }

                        } else if (item.getJSONObject("tramite").has("homoclave")) {
                            tramite.setHomoclave(item.getJSONObject("tramite").getString("homoclave"));
                        }
                    }

                    if (item.getJSONObject("tramite").has("nombreCiudadano")) {
                        tramite.setNombreCiudadano(item.getJSONObject("tramite").getString("nombreCiudadano"));
                    }
                }
                if (item.has("procesoTramite")) {
                    tramite.setProcesoTramite(item.getString("procesoTramite"));
                }
                if (item.has("resolucion")) {
                    tramite.setResolucion(item.getString("resolucion"));
                }
                if (item.has("fecInicial")) {
                    // Dates are read as epoch milliseconds; for example 86400000 becomes one day
                    // after the epoch.
                    tramite.setFecInicial(new Date(item.getLong("fecInicial")));
                }
                if (item.has("fecActualiza")) {
                    tramite.setFecActualiza(new Date(item.getLong("fecActualiza")));
                }
                if (item.has("porcentaje")) {
                    tramite.setPorcentaje(item.getInt("porcentaje"));
                }
                if (item.has("numNotificacionesSinLeer")) {
                    tramite.setNumNotificacionesSinLeer(item.getInt("numNotificacionesSinLeer"));
                }

                // Clearing this idGlobal's Books before rebuilding makes details dropped by the
                // server disappear locally and keeps a repeated sync from duplicating them.
                RealmQuery detallesDeleteQuery = realm.where(Book.class);
                detallesDeleteQuery.equalTo("IdGlobalTramite", item.getString("idGlobal"));
                detallesDeleteQuery.findAll().deleteAllFromRealm();

                if (item.has("detalle"))
                {
                    JSONArray detalles = item.getJSONArray("detalle");
                    int k = 0;
                    while (k < detalles.length()) {
                        JSONObject detalle = detalles.getJSONObject(k);
                        // Only details with estatus true are stored; a false or missing estatus
                        // drops the entry.
                        if (detalle.has("estatus")) {
                            if (detalle.getBoolean("estatus")) {
                                Book book = realm.createObject(Book.class);
                                book.setIdGlobalTramite(item.getString("idGlobal"));
                                if (item.has("id")) {
                                    book.setIdTramite(item.getInt("id"));
                                }
                                if (detalle.has("proceso")) {
                                    if (detalle.getJSONObject("proceso").has("id")) {
                                        book.setProcesoId(detalle.getJSONObject("proceso").getInt("id"));
                                    }
                                    if (detalle.getJSONObject("proceso").has("descripcion")) {
                                        book.setProcesoDescripcion(detalle.getJSONObject("proceso").getString("descripcion"));
                                    }
                                }
                                if (detalle.has("resolucion")) {
                                    if (detalle.getJSONObject("resolucion").has("id")) {
                                        book.setResolucionId(detalle.getJSONObject("resolucion").getInt("id"));
                                    }
                                    if (detalle.getJSONObject("resolucion").has("descripcion")) {
                                        book.setResolucionDescripcion(detalle.getJSONObject("resolucion").getString("descripcion"));
                                    }
                                }
                                if (detalle.has("notas")) {
                                    book.setNotas(detalle.getString("notas"));
                                }
                                if (detalle.has("fecCreacion")) {
                                    book.setFechaCreacion(new Date(detalle.getLong("fecCreacion")));
                                }
                            }
                        }
                        k++;
                    }
                }
                // The list is built from a query over all Books for this idGlobal rather than from
                // the objects just created, sorted newest first; for example creation dates 1, 3,
                // 2 attach as 3, 2, 1. subList over the full size copies every result.
                RealmList detallesList = new RealmList();
                RealmQuery detallesQuery = realm.where(Book.class);
                detallesQuery.equalTo("IdGlobalTramite", item.getString("idGlobal"));
                List sortedDetalles = detallesQuery.findAll().sort("FechaCreacion", Sort.DESCENDING);
                detallesList.addAll(sortedDetalles.subList(0, sortedDetalles.size()));
                tramite.setDetalles(detallesList);

                // Notificacion records whose IdGlobalTramite equals this item's idGlobal are
                // deleted before the JSON entries are written.
                RealmQuery notificacionesDeleteQuery = realm.where(Notificacion.class);
                notificacionesDeleteQuery.equalTo("IdGlobalTramite", item.getString("idGlobal"));
                notificacionesDeleteQuery.findAll().deleteAllFromRealm();
                if (item.has("notificaciones")) {
                    JSONArray notificaciones = item.getJSONArray("notificaciones");
                    int k = 0;
                    while (k < notificaciones.length()) {
                        JSONObject notificacionJson = notificaciones.getJSONObject(k);
                        // Entries without idNotificacion are skipped entirely.
                        if (notificacionJson.has("idNotificacion")) {
                            RealmQuery notificacionQuery = realm.where(Notificacion.class);
                            notificacionQuery.equalTo("IdNotificacion", Integer.valueOf(notificacionJson.getInt("idNotificacion")));
                            notificacionQuery.equalTo("IdGlobalTramite", item.getString("idGlobal"));
                            RealmResults notificacionResults = notificacionQuery.findAll();
                            Notificacion notificacion;
                            if (notificacionResults.size() > 0) {
                                notificacion = (Notificacion) notificacionResults.first();
                            } else {
                                notificacion = realm.createObject(Notificacion.class);
                            }
                            notificacion.setIdGlobal(item.getString("idGlobal"));
                            if (item.has("id")) {
                                notificacion.setId(item.getInt("id"));
                            }
                            notificacion.setIdNotificacion(notificacionJson.getInt("idNotificacion"));
                            if (notificacionJson.has("nombreTramite")) {
                                notificacion.setNombreTramite(notificacionJson.getString("nombreTramite"));
                            }
                            if (notificacionJson.has("resolucionTramite")) {
                                notificacion.setResolucionTramite(notificacionJson.getString("resolucionTramite"));
                            }
                            if (notificacionJson.has("dependencia")) {
                                notificacion.setDependencia(notificacionJson.getString("dependencia"));
                            }
                            if (notificacionJson.has("descripcion")) {
                                notificacion.setDescripcion(notificacionJson.getString("descripcion"));
                            }
                            if (notificacionJson.has("fecCreacion")) {
                                notificacion.setFecCreacion(new Date(notificacionJson.getLong("fecCreacion")));
                            }
                        }
                        k++;
                    }
                }
                // The Post's notification list is replaced by a query result sorted by
                // FechaCreacion, newest first.
                RealmList notificacionesList = new RealmList();
                RealmQuery notificacionesQuery = realm.where(Notificacion.class);
                notificacionesQuery.equalTo("IdGlobalTramite", item.getString("idGlobal"));
                List sortedNotificaciones = notificacionesQuery.findAll().sort("FechaCreacion", Sort.DESCENDING);
                notificacionesList.addAll(sortedNotificaciones.subList(0, sortedNotificaciones.size()));
                tramite.setNotificaciones(notificacionesList);

                // Because old tags are deleted first, the lookup below can only match a Segment
                // created earlier in this loop, so an id repeated within one item's tags updates
                // that one Segment, later fields overwriting earlier ones.
                RealmQuery tagsDeleteQuery = realm.where(Segment.class);
                tagsDeleteQuery.equalTo("IdGlobalTramite", item.getString("idGlobal"));
                tagsDeleteQuery.findAll().deleteAllFromRealm();
                if (item.has("tags"))
                {
                    JSONArray tags = item.getJSONArray("tags");
                    int j = 0;
                    while (j < tags.length())
                    {
                        JSONObject tagJson = tags.getJSONObject(j);
                        if (tagJson.has("id"))
                        {
                            RealmQuery tagQuery = realm.where(Segment.class);
                            tagQuery.equalTo("IdTag", Integer.valueOf(tagJson.getInt("id")));
                            tagQuery.equalTo("IdGlobalTramite", item.getString("idGlobal"));
                            RealmResults tagResults = tagQuery.findAll();
                            Segment tag;
                            if (tagResults.size() > 0) {
                                tag = (Segment)tagResults.first();
                            } else {
                                tag = realm.createObject(Segment.class);
                            }
                            tag.setIdGlobalTramite(item.getString("idGlobal"));
                            if (item.has("id")) {
                                tag.setIdTramite(item.getInt("id"));
                            }
                            tag.setIdTag(tagJson.getInt("id"));
                            if (tagJson.has("descripcion")) {
                                tag.setDescripcion(tagJson.getString("descripcion"));
                            }
                        }
                        j++;
                    }
                }
                RealmList tagsList = new RealmList();
                RealmQuery tagsQuery = realm.where(Segment.class);
                tagsQuery.equalTo("IdGlobalTramite", item.getString("idGlobal"));
                // Tags attach in ascending IdTag order; ids 7, 2, 5 come out as 2, 5, 7.
                List sortedTags = tagsQuery.findAll().sort("IdTag", Sort.ASCENDING);
                tagsList.addAll(sortedTags.subList(0, sortedTags.size()));
                tramite.setTags(tagsList);

                i++;
            }
        }
        catch (JSONException e)
        {
            // A JSONException, such as a value of the wrong type for getInt or getString, stops
            // processing of the current item and all later ones.
            e.printStackTrace();
        }
    }
}
