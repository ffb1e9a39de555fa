/*
 * Realm transaction that caches tramite Cards for one subcategory from a JSON response. The
 * response's tramites array holds up to two objects carrying a destacados or noDestacados list.
 * Each entry with an _id.$oid is upserted as a Card keyed by that oid, stamped with lastUpdate and
 * a destacado flag matching its list. After both lists are written, Cards of the given subcategory
 * whose LastUpdate differs from this run's value are deleted, so each refresh needs a distinct
 * lastUpdate. A JSONException is printed and ends the work, cleanup included.
 */
package app.data.realm;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TramitesCacheTransaction implements Realm.Transaction
{
    /**
     * Must contain a tramites array for the transaction to change anything.
     */
    public final JSONObject json;
    /**
     * Stamped on every Card written in this run; the cleanup step keeps or deletes Cards by
     * comparing against it.
     */
    public final String lastUpdate;
    /**
     * Scopes only the cleanup; Cards are written whatever subcategoria_id they carry.
     */
    public final int subcategoriaId;

    public TramitesCacheTransaction(SyncScheduler scheduler, JSONObject json, String lastUpdate, int subcategoriaId) {
        this.json = json;
        this.lastUpdate = lastUpdate;
        this.subcategoriaId = subcategoriaId;
    }

    @Override
    public void execute(Realm realm)
    {
        try
        {
            // Without a tramites key nothing is written and no cleanup runs.
            if (this.json.has("tramites"))
            {
                JSONArray tramites = this.json.getJSONArray("tramites");
                JSONArray destacados = new JSONArray();
                JSONArray noDestacados = new JSONArray();
                // Only the first two elements are read, and destacados is checked before
                // noDestacados, so an element holding both contributes only destacados. If both
                // elements carry the same list kind, the second replaces the first. Example:
                // [{noDestacados: A}, {destacados: B}] yields destacados B and noDestacados A. An
                // empty tramites array makes getJSONObject(0) throw, so nothing is written.
                if (tramites.getJSONObject(0).has("destacados"))
                    destacados = tramites.getJSONObject(0).getJSONArray("destacados");
                else if (tramites.getJSONObject(0).has("noDestacados"))
                    noDestacados = tramites.getJSONObject(0).getJSONArray("noDestacados");
                if (tramites.length() > 1 && tramites.getJSONObject(1).has("destacados"))
                    destacados = tramites.getJSONObject(1).getJSONArray("destacados");
                else if (tramites.length() > 1 && tramites.getJSONObject(1).has("noDestacados"))
                    noDestacados = tramites.getJSONObject(1).getJSONArray("noDestacados");
                for (int i = 0; i < destacados.length(); i++)
                {
                    JSONObject item = destacados.getJSONObject(i);
                    // Entries without _id.$oid cannot be keyed and are skipped.
                    if ((item.has("_id")) && (item.getJSONObject("_id").has("$oid")))
                    {
                        realm.checkIfValid();
                        RealmQuery query = new RealmQuery(realm, Card.class);
                        query.equalTo("oid", item.getJSONObject("_id").getString("$oid"));
                        RealmResults results = query.findAll();
                        Card card;
                        // Find-or-create by oid makes re-runs update existing Cards, and a Card
                        // that moves between the two lists has its destacado flag switched.
                        if (results.size() > 0)
                            card = (Card)results.first();
                        else
                            card = realm.createObject(Card.class);
                        card.setOid(item.getJSONObject("_id").getString("$oid"));
                        if (item.has("formality_idb"))
                            card.setFormalityIdb(item.getInt("formality_idb"));
                        if (item.has("categoria_id"))
                            card.setCategoriaId(item.getInt("categoria_id"));
                        if (item.has("subcategoria_id"))
                            card.setSubcategoriaId(item.getInt("subcategoria_id"));
                        if (item.has("homoclave_cntse"))
                            card.setHomoclaveCntse(item.getString("homoclave_cntse"));
                        if (item.has("homoclave"))
                            card.setHomoclave(item.getString("homoclave"));
                        if (item.has("visible"))
                            card.setVisible(item.getBoolean("visible"));
                        if (item.has("categoria"))
                            card.setCategoria(item.getString("categoria"));
                        if (item.has("subcategoria"))
                            card.setSubcategoria(item.getString("subcategoria"));
                        if (item.has("process_citizen_name"))
                            card.setProcessCitizenName(item.getString("process_citizen_name"));
                        if (item.has("orden"))
                            card.setOrden(item.getInt("orden"));
                        if (item.has("slug_categoria"))
                            card.setSlugCategoria(item.getString("slug_categoria"));
                        if (item.has("slug_subcategoria"))
                            card.setSlugSubcategoria(item.getString("slug_subcategoria"));
                        if (item.has("slug_tramite"))
                            card.setSlugTramite(item.getString("slug_tramite"));
                        // The stamp and flag are set on every upserted Card, so the cleanup below
                        // sees each of them as refreshed.
                        card.setLastUpdate(this.lastUpdate);
                        card.setDestacado(true);
                    }
                }
                for (int i = 0; i < noDestacados.length(); i++)
                {
                    JSONObject item = noDestacados.getJSONObject(i);
                    if ((item.has("_id")) && (item.getJSONObject("_id").has("$oid")))
                    {
                        realm.checkIfValid();
                        RealmQuery query = new RealmQuery(realm, Card.class);
                        query.equalTo("oid", item.getJSONObject("_id").getString("$oid"));
                        RealmResults results = query.findAll();
                        Card card;
                        if (results.size() > 0)
                            card = (Card)results.first();
                        else
                            card = realm.createObject(Card.class);
                        card.setOid(item.getJSONObject("_id").getString("$oid"));
                        if (item.has("formality_idb"))
                            card.setFormalityIdb(item.getInt("formality_idb"));
                        if (item.has("categoria_id"))
                            card.setCategoriaId(item.getInt("categoria_id"));
                        if (item.has("subcategoria_id"))
                            card.setSubcategoriaId(item.getInt("subcategoria_id"));
                        if (item.has("homoclave_cntse"))
                            card.setHomoclaveCntse(item.getString("homoclave_cntse"));
                        if (item.has("homoclave"))
                            card.setHomoclave(item.getString("homoclave"));
                        if (item.has("visible"))
                            card.setVisible(item.getBoolean("visible"));
                        if (item.has("categoria"))
                            card.setCategoria(item.getString("categoria"));
                        if (item.has("subcategoria"))
                            card.setSubcategoria(item.getString("subcategoria"));
                        if (item.has("process_citizen_name"))
                            card.setProcessCitizenName(item.getString("process_citizen_name"));
                        // For noDestacados entries, the presence of orden sets it to 0; the JSON
                        // value is not read.
                        if (item.has("orden"))
                            card.setOrden(0);
                        if (item.has("slug_categoria"))
                            card.setSlugCategoria(item.getString("slug_categoria"));
                        if (item.has("slug_subcategoria"))
                            card.setSlugSubcategoria(item.getString("slug_subcategoria"));
                        if (item.has("slug_tramite"))
                            card.setSlugTramite(item.getString("slug_tramite"));
                        card.setLastUpdate(this.lastUpdate);
                        // Written after the stamp, like the destacados branch, so a Card listed in
                        // both lists ends with the flag from this later loop.
                        card.setDestacado(false);
                    }
                }
                // Remove entries of this subcategory that were not refreshed by this update
                realm.checkIfValid();
                RealmQuery query = new RealmQuery(realm, Card.class);
                // Example: with lastUpdate "B", a Card of this subcategory still stamped "A" is
                // deleted, Cards written in this run carry "B" and survive, and Cards of other
                // subcategories are untouched.
                query.equalTo("subcategoria_id", Integer.valueOf(this.subcategoriaId));
                query.notEqualTo("LastUpdate", this.lastUpdate);
                query.findAll().deleteAllFromRealm();
            }
        }
        catch (JSONException e)
        {
            // Reaching here skips the cleanup, so Cards written before the failure stay alongside
            // stale Cards from earlier updates.
            e.printStackTrace();
        }
    }
}
