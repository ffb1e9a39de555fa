/*
 * Applies one array of category or agency JSON to Realm inside a write transaction. Each item is
 * upserted by a numeric id and stamped with lastUpdate, and afterwards rows whose LastUpdate field
 * differs are deleted. CATEGORIAS and HECHOS_VITALES both write Proceso objects keyed by
 * categoria_id, and their sweeps differ only in the category_type they cover, 2 and 1.
 * DEPENDENCIAS writes Resolucion objects keyed by idDep and sweeps the whole Resolucion table.
 */
package app.data.realm;

import app.enums.SectionType;

import io.realm.RealmResults;
import io.realm.Realm;

import io.realm.RealmQuery;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SyncCategoriesTransaction implements Realm.Transaction {

    /**
     * Selects the switch branch; MUNICIPIOS_LOCALIDADES matches no case, so execute does nothing
     * for it.
     */
    public final SectionType type;

    public final JSONArray items;

    /**
     * Stamp written on each upserted object and compared against LastUpdate when sweeping.
     */
    public final String lastUpdate;

    public SyncCategoriesTransaction(final SyncScheduler scheduler,
                                     final SectionType type,
                                     final JSONArray items,
                                     final String lastUpdate) {
        this.type = type;
        this.items = items;
        this.lastUpdate = lastUpdate;
    }

    @Override
    public void execute(final Realm realm) {
        // A JSONException ends the switch at the failing item; the catch only prints it, so
        // execute returns normally with earlier writes kept and the sweep not run.
        try {
            switch (type) {
                case CATEGORIAS:
                    for (int i = 0; i < items.length(); i++) {
                        final JSONObject item = items.getJSONObject(i);
                        // Items are keyed by categoria_id, but _id.$oid is read unconditionally
                        // below, so an item missing it throws JSONException and ends the run.
                        if (item.has("categoria_id")) {
                            realm.checkIfValid();
                            // Reuses the first Proceso with this categoria_id, so re-syncing the
                            // same category updates it in place.
                            final RealmResults<Proceso> existing = new RealmQuery<>(realm, Proceso.class)
                                    .equalTo("categoria_id", item.getInt("categoria_id"))
                                    .findAll();
                            final Proceso proceso;
                            if (existing.size() > 0) {
                                proceso = existing.first();
                            } else {
                                proceso = realm.createObject(Proceso.class);
                            }
                            proceso.setIdGlobal(item.getJSONObject("_id").getString("$oid"));
                            if (item.has("categoria_id")) {
                                proceso.setId(item.getInt("categoria_id"));
                            }
                            // Optional keys are copied only when present; an absent key leaves the
                            // stored value unchanged.
                            if (item.has("categoria")) {
                                proceso.setDescripcion(item.getString("categoria"));
                            }
                            if (item.has("order")) {
                                proceso.setOrden(item.getInt("order"));
                            }
                            if (item.has("visible")) {
                                proceso.setEstatus(item.getBoolean("visible"));
                            }
                            if (item.has("slug")) {
                                proceso.setNotas(item.getString("slug"));
                            }
                            if (item.has("category_type")) {
                                proceso.setNumero(item.getInt("category_type"));
                            }
                            // Stamped on every processed item so it is kept by the sweep that
                            // follows.
                            proceso.setNombre(lastUpdate);
                        }
                    }
                    // Remove procedures not touched by this update
                    realm.checkIfValid();
                    // Sweep limited to category_type 2: with lastUpdate "B", a type-2 Proceso
                    // stamped "A" is deleted, while type-1 rows, swept by HECHOS_VITALES, are
                    // kept.
                    new RealmQuery<>(realm, Proceso.class)
                            .equalTo("category_type", 2)
                            .notEqualTo("LastUpdate", lastUpdate)
                            .findAll().deleteAllFromRealm();
                    break;
                // Same upsert as CATEGORIAS on Proceso; only the sweep's category_type differs.
                case HECHOS_VITALES:
                    for (int i = 0; i < items.length(); i++) {
                        final JSONObject item = items.getJSONObject(i);
                        if (item.has("categoria_id")) {
                            realm.checkIfValid();
                            final RealmResults<Proceso> existing = new RealmQuery<>(realm, Proceso.class)
                                    .equalTo("categoria_id", item.getInt("categoria_id"))
                                    .findAll();
                            final Proceso proceso;
                            if (existing.size() > 0) {
                                proceso = existing.first();
                            } else {
                                proceso = realm.createObject(Proceso.class);
                            }
                            proceso.setIdGlobal(item.getJSONObject("_id").getString("$oid"));
                            if (item.has("categoria_id")) {
                                proceso.setId(item.getInt("categoria_id"));
                            }
                            if (item.has("categoria")) {
                                proceso.setDescripcion(item.getString("categoria"));
                            }
                            if (item.has("order")) {
                                proceso.setOrden(item.getInt("order"));
                            }
                            if (item.has("visible")) {
                                proceso.setEstatus(item.getBoolean("visible"));
                            }
                            if (item.has("slug")) {
                                proceso.setNotas(item.getString("slug"));
                            }
                            if (item.has("category_type")) {
                                proceso.setNumero(item.getInt("category_type"));
                            }
                            proceso.setNombre(lastUpdate);
                        }
                    }
                    // Remove procedures not touched by this update
                    realm.checkIfValid();
                    // Sweep limited to category_type 1, so type-2 rows written by CATEGORIAS are
                    // not touched here.
                    new RealmQuery<>(realm, Proceso.class)
                            .equalTo("category_type", 1)
                            .notEqualTo("LastUpdate", lastUpdate)
                            .findAll().deleteAllFromRealm();
                    break;
                case DEPENDENCIAS:
                    for (int i = 0; i < items.length(); i++) {
                        final JSONObject item = items.getJSONObject(i);
                        // Agencies are keyed by idDep; an item is written only when it also has
                        // both name and siglas, and otherwise it is passed over even though its
                        // lookup ran.
                        if (item.has("idDep")) {
                            realm.checkIfValid();
                            final RealmResults<Resolucion> existing = new RealmQuery<>(realm, Resolucion.class)
                                    .equalTo("idDep", item.getInt("idDep"))
                                    .findAll();
                            if (item.has("name") && item.has("siglas")) {
                                final Resolucion resolution;
                                if (existing.size() > 0) {
                                    resolution = existing.first();
                                } else {
                                    resolution = realm.createObject(Resolucion.class);
                                }
                                // The _id.$oid read has no presence check, so an item without it
                                // throws and ends the run.
                                resolution.setIdGlobal(item.getJSONObject("_id").getString("$oid"));
                                if (item.has("idDep")) {
                                    resolution.setId(item.getInt("idDep"));
                                }
                                if (item.has("name")) {
                                    resolution.setDescripcion(item.getString("name"));
                                }
                                if (item.has("siglas")) {
                                    resolution.setCodigo(item.getString("siglas"));
                                }
                                if (item.has("visible")) {
                                    resolution.setEstatus(item.getBoolean("visible"));
                                }
                                resolution.setNombre(lastUpdate);
                            }
                        }
                    }
                    // Remove resolutions not touched by this update
                    realm.checkIfValid();
                    // This sweep has no id filter: with lastUpdate "B", every Resolucion whose
                    // LastUpdate is not "B" is removed, so one array must hold every agency that
                    // is to remain.
                    new RealmQuery<>(realm, Resolucion.class)
                            .notEqualTo("LastUpdate", lastUpdate)
                            .findAll().deleteAllFromRealm();
                    break;
            }
        } catch (final JSONException ex) {
            ex.printStackTrace();
        }
    }
}
