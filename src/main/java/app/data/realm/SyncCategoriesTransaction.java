package app.data.realm;

import app.enums.SectionType;

import app.aviso.realm.w;
import io.realm.Realm;

import io.realm.RealmQuery;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SyncCategoriesTransaction implements Realm.Transaction {

    public final SectionType type;

    public final JSONArray items;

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
        try {
            switch (type) {
                case CATEGORIAS:
                    for (int i = 0; i < items.length(); i++) {
                        final JSONObject item = items.getJSONObject(i);
                        if (item.has("categoria_id")) {
                            realm.checkIfValid();
                            final w<Proceso> temp = new RealmQuery<>(realm, Proceso.class)
                                    .a("categoria_id", item.getInt("categoria_id"))
                                    .b();
                            final Proceso procedure;
                            if (temp.size() > 0) {
                                procedure = temp.a(true, null);
                            } else {
                                procedure = realm.createObject(Proceso.class);
                            }
                            procedure.setIdGlobal(item.getJSONObject("_id").getString("$oid"));
                            if (item.has("categoria_id")) {
                                procedure.setId(item.getInt("categoria_id"));
                            }
                            if (item.has("categoria")) {
                                procedure.setDescripcion(item.getString("categoria"));
                            }
                            if (item.has("order")) {
                                procedure.setOrden(item.getInt("order"));
                            }
                            if (item.has("visible")) {
                                procedure.setEstatus(item.getBoolean("visible"));
                            }
                            if (item.has("slug")) {
                                procedure.setNotas(item.getString("slug"));
                            }
                            if (item.has("category_type")) {
                                procedure.setNumero(item.getInt("category_type"));
                            }
                            procedure.setNombre(lastUpdate);
                        }
                    }
                    // Remove procedures not touched by this update
                    realm.checkIfValid();
                    new RealmQuery<>(realm, Proceso.class)
                            .a("category_type", 2)
                            .b("LastUpdate", lastUpdate)
                            .b().a();
                    break;
                case HECHOS_VITALES:
                    for (int i = 0; i < items.length(); i++) {
                        final JSONObject item = items.getJSONObject(i);
                        if (item.has("categoria_id")) {
                            realm.checkIfValid();
                            final w<Proceso> temp = new RealmQuery<>(realm, Proceso.class)
                                    .a("categoria_id", item.getInt("categoria_id"))
                                    .b();
                            final Proceso procedure;
                            if (temp.size() > 0) {
                                procedure = temp.a(true, null);
                            } else {
                                procedure = realm.createObject(Proceso.class);
                            }
                            procedure.setIdGlobal(item.getJSONObject("_id").getString("$oid"));
                            if (item.has("categoria_id")) {
                                procedure.setId(item.getInt("categoria_id"));
                            }
                            if (item.has("categoria")) {
                                procedure.setDescripcion(item.getString("categoria"));
                            }
                            if (item.has("order")) {
                                procedure.setOrden(item.getInt("order"));
                            }
                            if (item.has("visible")) {
                                procedure.setEstatus(item.getBoolean("visible"));
                            }
                            if (item.has("slug")) {
                                procedure.setNotas(item.getString("slug"));
                            }
                            if (item.has("category_type")) {
                                procedure.setNumero(item.getInt("category_type"));
                            }
                            procedure.setNombre(lastUpdate);
                        }
                    }
                    // Remove procedures not touched by this update
                    realm.checkIfValid();
                    new RealmQuery<>(realm, Proceso.class)
                            .a("category_type", 1)
                            .b("LastUpdate", lastUpdate)
                            .b().a();
                    break;
                case DEPENDENCIAS:
                    for (int i = 0; i < items.length(); i++) {
                        final JSONObject item = items.getJSONObject(i);
                        if (item.has("idDep")) {
                            realm.checkIfValid();
                            final w<Resolucion> temp = new RealmQuery<>(realm, Resolucion.class)
                                    .a("idDep", item.getInt("idDep"))
                                    .b();
                            if (item.has("name") && item.has("siglas")) {
                                final Resolucion resolution;
                                if (temp.size() > 0) {
                                    resolution = temp.a(true, null);
                                } else {
                                    resolution = realm.createObject(Resolucion.class);
                                }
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
                    new RealmQuery<>(realm, Resolucion.class)
                            .b("LastUpdate", lastUpdate)
                            .b().a();
                    break;
            }
        } catch (final JSONException ex) {
            ex.printStackTrace();
        }
    }
}
