/*
 * Applies one array of catalog JSON to Realm inside a write transaction, upserting each item by
 * its _id.$oid and then sweeping stale rows for categoryId. type picks the branch: CATEGORIAS and
 * HECHOS_VITALES run identical steps on Task objects, while DEPENDENCIAS writes Property objects.
 * Every processed object is stamped with lastUpdate, and afterwards rows whose LastUpdate field
 * differs from it are deleted. A pass that reuses an earlier lastUpdate therefore cannot remove
 * rows still carrying that value.
 */
package app.data.realm;

import app.enums.SectionType;

import io.realm.RealmResults;
import io.realm.Realm;

import io.realm.RealmQuery;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SyncCatalogTransaction implements Realm.Transaction {

    /**
     * Selects the switch branch; MUNICIPIOS_LOCALIDADES matches no case, so execute changes
     * nothing for it.
     */
    public final SectionType type;

    /**
     * Array of JSON objects; entries without an _id object holding $oid are skipped without error.
     */
    public final JSONArray items;

    /**
     * Stamp written on every processed object and compared against the LastUpdate field in each
     * deletion sweep.
     */
    public final String lastUpdate;

    /**
     * Limits each sweep to rows matching it (categoria_id for Task, dependencia_id for Property);
     * for DEPENDENCIAS it is also written on each Property.
     */
    public final int categoryId;

    public SyncCatalogTransaction(final SyncScheduler scheduler,
                                  final SectionType type,
                                  final JSONArray items,
                                  final String lastUpdate,
                                  final int categoryId) {
        this.type = type;
        this.items = items;
        this.lastUpdate = lastUpdate;
        this.categoryId = categoryId;
    }

    @Override
    public void execute(final Realm realm) {
        // A JSONException stops the switch at the failing item, for example when getInt or
        // getBoolean meets a value of the wrong type. The catch only prints it, so execute returns
        // normally, writes already made stay in the transaction, and that run's sweep is skipped.
        try {
            switch (type) {
                case CATEGORIAS:
                    for (int i = 0; i < items.length(); i++) {
                        final JSONObject item = items.getJSONObject(i);
                        if (item.has("_id") && item.getJSONObject("_id").has("$oid")) {
                            realm.checkIfValid();
                            // Looks up by oid so repeated syncs update an object instead of
                            // duplicating it; if several match, the first is used.
                            final RealmResults<Task> existing = new RealmQuery<>(realm, Task.class)
                                    .equalTo("oid", item.getJSONObject("_id").getString("$oid"))
                                    .findAll();
                            final Task catalog;
                            if (existing.size() > 0) {
                                catalog = existing.first();
                            } else {
                                // createObject adds a new managed Task within this transaction.
                                catalog = realm.createObject(Task.class);
                            }

                            catalog.setName(item.getJSONObject("_id").getString("$oid"));
                            // Optional keys are copied only when present, so an absent key keeps
                            // whatever value an earlier sync stored.
                            if (item.has("categoria_id")) {
                                catalog.setLevel(item.getInt("categoria_id"));
                            }
                            if (item.has("categoria")) {
                                catalog.setTag(item.getString("categoria"));
                            }
                            if (item.has("subcategoria_id")) {
                                catalog.setRating(item.getInt("subcategoria_id"));
                            }
                            if (item.has("subcategoria")) {
                                catalog.setNote(item.getString("subcategoria"));
                            }
                            if (item.has("order")) {
                                catalog.setScore(item.getInt("order"));
                            }
                            if (item.has("visible")) {
                                catalog.setActive(item.getBoolean("visible"));
                            }
                            if (item.has("slug_categoria")) {
                                catalog.setRegion(item.getString("slug_categoria"));
                            }
                            if (item.has("slug_subcategoria")) {
                                catalog.setVersion(item.getString("slug_subcategoria"));
                            }
                            // Stamped unconditionally, even when no other field changed, so the
                            // object survives the sweep below.
                            catalog.setLabel(lastUpdate);
                        }
                    }
                    // Remove items not touched by this update
                    realm.checkIfValid();
                    // Deletion sweep: with categoryId 4 and lastUpdate "B", a Task with
                    // categoria_id 4 and LastUpdate "A" is deleted, while Tasks of other
                    // categories are untouched.
                    new RealmQuery<>(realm, Task.class)
                            .equalTo("categoria_id", categoryId)
                            .notEqualTo("LastUpdate", lastUpdate)
                            .findAll().deleteAllFromRealm();
                    break;
                // Same upsert and sweep as CATEGORIAS, also on Task and filtered by categoria_id.
                case HECHOS_VITALES:
                    for (int i = 0; i < items.length(); i++) {
                        final JSONObject item = items.getJSONObject(i);
                        if (item.has("_id") && item.getJSONObject("_id").has("$oid")) {
                            realm.checkIfValid();
                            final RealmResults<Task> existing = new RealmQuery<>(realm, Task.class)
                                    .equalTo("oid", item.getJSONObject("_id").getString("$oid"))
                                    .findAll();
                            final Task catalog;
                            if (existing.size() > 0) {
                                catalog = existing.first();
                            } else {
                                catalog = realm.createObject(Task.class);
                            }

                            catalog.setName(item.getJSONObject("_id").getString("$oid"));
                            if (item.has("categoria_id")) {
                                catalog.setLevel(item.getInt("categoria_id"));
                            }
                            if (item.has("categoria")) {
                                catalog.setTag(item.getString("categoria"));
                            }
                            if (item.has("subcategoria_id")) {
                                catalog.setRating(item.getInt("subcategoria_id"));
                            }
                            if (item.has("subcategoria")) {
                                catalog.setNote(item.getString("subcategoria"));
                            }
                            if (item.has("order")) {
                                catalog.setScore(item.getInt("order"));
                            }
                            if (item.has("visible")) {
                                catalog.setActive(item.getBoolean("visible"));
                            }
                            if (item.has("slug_categoria")) {
                                catalog.setRegion(item.getString("slug_categoria"));
                            }
                            if (item.has("slug_subcategoria")) {
                                catalog.setVersion(item.getString("slug_subcategoria"));
                            }
                            catalog.setLabel(lastUpdate);
                        }
                    }
                    // Remove items not touched by this update
                    realm.checkIfValid();
                    new RealmQuery<>(realm, Task.class)
                            .equalTo("categoria_id", categoryId)
                            .notEqualTo("LastUpdate", lastUpdate)
                            .findAll().deleteAllFromRealm();
                    break;
                // Upserts Property objects keyed by oid; unlike the Task branches, the sweep
                // filters on dependencia_id.
                case DEPENDENCIAS:
                    for (int i = 0; i < items.length(); i++) {
                        final JSONObject item = items.getJSONObject(i);
                        if (item.has("_id") && item.getJSONObject("_id").has("$oid")) {
                            realm.checkIfValid();
                            // Same oid lookup as the Task branches; when several Property rows
                            // match, the first is reused.
                            final RealmResults<Property> existing = new RealmQuery<>(realm, Property.class)
                                    .equalTo("oid", item.getJSONObject("_id").getString("$oid"))
                                    .findAll();
                            final Property property;
                            if (existing.size() > 0) {
                                property = existing.first();
                            } else {
                                property = realm.createObject(Property.class);
                            }
                            property.setKey(item.getJSONObject("_id").getString("$oid"));
                            if (item.has("process_citizen_name")) {
                                property.setValue(item.getString("process_citizen_name"));
                            }
                            if (item.has("formality_id")) {
                                property.setDescription(item.getString("formality_id"));
                            }
                            if (item.has("slug")) {
                                property.setHeader(item.getString("slug"));
                            }
                            // Footer gets the stamp and position gets categoryId on every
                            // processed Property, whether new or existing.
                            property.setFooter(lastUpdate);
                            property.setPosition(categoryId);
                        }
                    }
                    // Remove items not touched by this update
                    realm.checkIfValid();
                    // Sweep example: with categoryId 7 and lastUpdate "B", a Property with
                    // dependencia_id 7 and LastUpdate "A" is removed.
                    new RealmQuery<>(realm, Property.class)
                            .equalTo("dependencia_id", categoryId)
                            .notEqualTo("LastUpdate", lastUpdate)
                            .findAll().deleteAllFromRealm();
                    break;
            }
        } catch (final JSONException ex) {
            ex.printStackTrace();
        }
    }
}
