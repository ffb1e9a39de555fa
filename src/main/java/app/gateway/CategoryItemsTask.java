/*
 * Loads the items of one category or dependency, preferring records already stored in Realm for
 * the current month and calling the service only when none exist. doInBackground checks the local
 * store for the section and id in the SectionCount; on a miss it calls fetchSubcategoriesN1 and
 * saves the result through SyncCatalogTransaction stamped with the month. It returns a
 * SectionProcedure, and onPostExecute queries Realm again on the main thread and gives the
 * listener one response. Section ordinals 0 and 1 read Task rows by categoria_id; ordinal 2 reads
 * Property rows by dependencia_id.
 */
package app.gateway;

import android.os.AsyncTask;

import app.callbacks.StatusCallback;
import app.data.realm.Property;
import app.data.realm.SyncCatalogTransaction;
import app.data.realm.SyncScheduler;
import app.data.realm.Task;
import app.models.CategoryItemsResponse;
import app.models.DependenciaListResponse;
import app.models.SectionCount;
import app.models.SectionProcedure;
import app.request.Response;
import app.request.ServiceClient;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Realm;
import app.helpers.RealmHelper;

import io.realm.RealmQuery;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Tarea en segundo plano que obtiene los items de una categoria
 */
public final class CategoryItemsTask extends AsyncTask<SectionCount, Void, SectionProcedure> {

    /**
     * Gets the single response built in onPostExecute, on the main thread, for section ordinals 0
     * to 2.
     */
    public final StatusCallback listener;

    public CategoryItemsTask(StatusCallback listener) {
        this.listener = listener;
    }

    @Override
    public SectionProcedure doInBackground(SectionCount... params) {

        // The client is built from the static TaskStarter.config, so that config must be set
        // before this task runs.
        ServiceClient client = new ServiceClient(TaskStarter.config);
        Response response = null;
        // The cache key is a two-digit month, a hyphen and a four-digit year. Rows whose
        // LastUpdate holds another month are ignored, so the stored data expires when the month
        // changes.
        SimpleDateFormat sdf = new SimpleDateFormat("MM-yyyy");
        String currentMonth = sdf.format(new Date()).toLowerCase();
        // Starts true and is cleared only by a case that finds no rows for this month; only then
        // is the service called.
        Boolean thereAreData = true;

        // The instance is opened on the background thread and closed before returning, because
        // Realm instances are bound to the thread that opened them.
        Realm realm = Realm.getDefaultInstance();

        switch (params[0].section.ordinal()) {

            case 0: {

                // Ordinals 0 and 1 run the same query: visible Task rows of this category stamped
                // with the current month.
                RealmQuery query = RealmHelper.where(realm, realm, Task.class);
                query.equalTo("categoria_id", Integer.valueOf(params[0].id));
                query.equalTo("visible", Boolean.valueOf(true));
                query.equalTo("LastUpdate", currentMonth);

                RealmResults<Task> tareas = query.findAll();

                if (!(tareas.size() > 0)) {
                    thereAreData = false;
                }
                else{
                    // A made-up Response with code 0 marks a cache hit, so onPostExecute takes its
                    // success branch and reports "Respuesta desde CACHE".
                    response = new Response();
                    response.code = 0;
                    response.message = "Respuesta desde CACHE";
                }
                break;
            }

            case 1: {

                RealmQuery query = RealmHelper.where(realm, realm, Task.class);
                query.equalTo("categoria_id", Integer.valueOf(params[0].id));
                query.equalTo("visible", Boolean.valueOf(true));
                query.equalTo("LastUpdate", currentMonth);

                RealmResults<Task> tareas = query.findAll();

                if (!(tareas.size() > 0)) {
                    thereAreData = false;
                }
                else{
                    response = new Response();
                    response.code = 0;
                    response.message = "Respuesta desde CACHE";
                }
                break;
            }

            case 2: {

                // Property rows are matched by dependencia_id and month only, with no visible
                // filter.
                RealmQuery query = RealmHelper.where(realm, realm,Property.class);
                query.equalTo("dependencia_id", Integer.valueOf(params[0].id));
                query.equalTo("LastUpdate", currentMonth);
                RealmResults<Property> propiedades = query.findAll();

                if(propiedades.size() > 0){
                    response = new Response();
                    response.code = 0;
                    response.message = "Respuesta desde CACHE";
                }
                else{
                    thereAreData = false;
                }
                break;
            }

        }


        // Consumimos el servicio dependiendo del id de la categoria seleccionada
        if (!thereAreData) {
            // On a miss the id is sent as a string. A non-zero code leaves Realm unchanged, and
            // the response carries the service message through to onPostExecute.
            response = client.fetchSubcategoriesN1(params[0].section, String.valueOf(params[0].id));

            if (response.code == 0) {
                SyncScheduler scheduler = new SyncScheduler();
                // The items are stored with currentMonth and the id, so the next run for this id
                // in the same month is served from Realm without a network call.
                realm.executeTransaction(new SyncCatalogTransaction(scheduler, params[0].section, response.items, currentMonth, params[0].id));
                try {
                    Thread.sleep(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        realm.close();

        // The result carries the section and id so onPostExecute can repeat the query, plus either
        // the cache response or the service response.
        return new SectionProcedure(params[0].section, response, params[0].id);
    }

    @Override
    public void onPostExecute(SectionProcedure result) {

        super.onPostExecute(result);

        // The month is computed again here rather than passed along, so a run that crosses a month
        // boundary reads the rows of the new month.
        SimpleDateFormat sdf = new SimpleDateFormat("MM-yyyy");
        String currentMonth = sdf.format(new Date()).toLowerCase();

        // Entregamos los items de la categoria
        Realm realm = Realm.getDefaultInstance();

        switch (result.section.ordinal()) {
            case 0: {

                // Items are always read from Realm, even after a network fetch, so the listener
                // gets the stored objects and not the raw service payload.
                RealmList<Task> items = new RealmList<>();

                realm.checkIfValid();

                RealmQuery query = new RealmQuery<Task>(realm, Task.class);
                query.equalTo("categoria_id", Integer.valueOf(result.id));
                query.equalTo("visible", Boolean.valueOf(true));
                query.equalTo("LastUpdate", currentMonth);
                RealmResults<Task> tareas = query.findAll();
                for (int i = 0; i < tareas.size(); i++) {
                    items.add(tareas.get(i));
                }

                // Code 0, from either the cache or the service, sends the items with the response
                // message. A failed call that still finds rows sends them with "Respuesta desde
                // CACHE". Otherwise an empty list is sent with the service message in the slot the
                // other branches leave null.
                if (result.response.code == 0) {

                    CategoryItemsResponse res = new CategoryItemsResponse(items, null, result.response.message);
                    listener.onResult(res);
                }
                else if (items.size() > 0) {
                    CategoryItemsResponse res = new CategoryItemsResponse(items, null, "Respuesta desde CACHE");
                    listener.onResult(res);
                } else {
                    CategoryItemsResponse res = new CategoryItemsResponse(items, result.response.message, null);
                    listener.onResult(res);
                }
                break;
            }

            case 1:
                RealmList<Task> items = new RealmList<>();

                realm.checkIfValid();

                RealmQuery query = new RealmQuery<Task>(realm, Task.class);
                query.equalTo("categoria_id", Integer.valueOf(result.id));
                query.equalTo("visible", Boolean.valueOf(true));
                query.equalTo("LastUpdate", currentMonth);
                RealmResults<Task> tareas = query.findAll();
                for (int i = 0; i < tareas.size(); i++) {
                    items.add(tareas.get(i));
                }

                if (result.response.code == 0) {

                    CategoryItemsResponse res = new CategoryItemsResponse(items, null, result.response.message);
                    listener.onResult(res);
                }
                else if (items.size() > 0) {
                    CategoryItemsResponse res = new CategoryItemsResponse(items, null, "Respuesta desde CACHE");
                    listener.onResult(res);
                } else {
                    CategoryItemsResponse res = new CategoryItemsResponse(items, result.response.message, null);
                    listener.onResult(res);
                }
                break;

            case 2: {

                // Same three-way choice as for Task rows, wrapped in a DependenciaListResponse and
                // filtered by dependencia_id.
                RealmList<Property> propertyItems = new RealmList<>();

                realm.checkIfValid();

                RealmQuery propertyQuery = new RealmQuery<Property>(realm, Property.class);
                propertyQuery.equalTo("dependencia_id", Integer.valueOf(result.id));
                propertyQuery.equalTo("LastUpdate", currentMonth);

                RealmResults<Property> propiedades = propertyQuery.findAll();
                for (int i = 0; i < propiedades.size(); i++) {
                    propertyItems.add(propiedades.get(i));
                }

                if (result.response.code == 0) {

                    DependenciaListResponse dependenciaRes = new DependenciaListResponse(propertyItems, null, result.response.message);
                    listener.onResult(dependenciaRes);
                }
                else if (propertyItems.size() > 0) {
                    DependenciaListResponse dependenciaRes = new DependenciaListResponse(propertyItems, null, "Respuesta desde CACHE");
                    listener.onResult(dependenciaRes);
                } else {
                    DependenciaListResponse dependenciaRes = new DependenciaListResponse(propertyItems,  result.response.message, null);
                    listener.onResult(dependenciaRes);
                }
                break;
            }
        }

    }

}
