/*
 * Loads the Card rows of a subcategory, serving them from Realm when this month's copy exists and
 * otherwise fetching them with fetchSubcategoriesN2. A successful fetch is stored through
 * TramitesCacheTransaction stamped with the month. onPostExecute then queries Realm again and
 * sends the listener one HechosResponse. Section ordinal 2 never reaches the network and always
 * yields an empty list with a fixed message.
 */
package app.gateway;

import android.os.AsyncTask;

import app.callbacks.HechosCallback;
import app.data.realm.Card;
import app.data.realm.SyncScheduler;
import app.data.realm.TramitesCacheTransaction;
import app.models.HechosResponse;
import app.models.SectionCount;
import app.models.SectionProcedure;
import app.request.Response;
import app.request.ServiceClient;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.Realm;
import app.helpers.RealmHelper;

import io.realm.RealmQuery;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Tarea que obtiene los items de una subcategoria
 */
public final class SubcategoryItemsTask extends AsyncTask<SectionCount, Void, SectionProcedure> {

    /**
     * Receives one HechosResponse per run for section ordinals 0 to 2.
     */
    public final HechosCallback listener;

    public SubcategoryItemsTask(HechosCallback listener) {
        this.listener = listener;
    }

    @Override
    public SectionProcedure doInBackground(SectionCount... params) {
        // Uses the shared TaskStarter.config, which must be set before execution.
        ServiceClient client = new ServiceClient(TaskStarter.config);
        Response response = null;
        // The key is the month and year, matched against each Card's LastUpdate. Rows from earlier
        // months are not counted, so the first run in a new month goes to the service.
        SimpleDateFormat sdf = new SimpleDateFormat("MM-yyyy");
        String currentMonth = sdf.format(new Date()).toLowerCase();
        Boolean thereAreData = true;

        Realm realm = Realm.getDefaultInstance();

        switch (params[0].section.ordinal()) {
            case 0: {

                // Ordinals 0 and 1 check the same thing: visible Card rows for this subcategory
                // stamped with the current month.
                RealmQuery query = RealmHelper.where(realm, realm, Card.class);
                query.equalTo("subcategoria_id", Integer.valueOf(params[0].id));
                query.equalTo("visible", Boolean.valueOf(true));
                query.equalTo("LastUpdate", currentMonth);

                RealmResults<Card> tareasSection = query.findAll();

                if (!(tareasSection.size() > 0)) {
                    thereAreData = false;
                }
                else{
                    // Code 0 with a cache message makes onPostExecute treat this run as a success
                    // without a fetch.
                    response = new Response();
                    response.code = 0;
                    response.message = "Respuesta desde CACHE";
                }
                break;
            }

            case 1: {

                RealmQuery query = RealmHelper.where(realm, realm, Card.class);
                query.equalTo("subcategoria_id", Integer.valueOf(params[0].id));
                query.equalTo("visible", Boolean.valueOf(true));
                query.equalTo("LastUpdate", currentMonth);

                RealmResults<Card> tareasSection = query.findAll();

                if (!(tareasSection.size() > 0)) {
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
                // Code 1 with thereAreData still true skips the fetch, and onPostExecute's case 2
                // passes this message on as the error.
                response = new Response();
                response.code = 1;
                response.message = "No existen subcategorias para las dependencias";

                break;
            }
        }

        if (!thereAreData) {
            // Unlike CategoryItemsTask, this stores response.body and not an items list. Only a
            // code-0 reply is saved, together with the month and the subcategory id.
            response = client.fetchSubcategoriesN2(params[0].section, String.valueOf(params[0].id));

            if (response.code == 0) {
                SyncScheduler scheduler = new SyncScheduler();
                realm.executeTransaction(new TramitesCacheTransaction(scheduler, response.body, currentMonth, params[0].id));
                try {
                    Thread.sleep(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        // Closed on the thread that opened it, before the result moves to the main thread.
        realm.close();
        return new SectionProcedure(params[0].section, response, params[0].id);
    }

    @Override
    public void onPostExecute(SectionProcedure result) {
        super.onPostExecute(result);

        SimpleDateFormat sdf = new SimpleDateFormat("MM-yyyy");
        String currentMonth = sdf.format(new Date()).toLowerCase();

        Realm realm = Realm.getDefaultInstance();

        // A new Realm instance is opened here because the one used in the background cannot be
        // shared across threads.
        switch (result.section.ordinal()) {
            case 0: {

                RealmList<Card> items = new RealmList<>();

                RealmQuery query = RealmHelper.where(realm, realm, Card.class);
                query.equalTo("subcategoria_id", Integer.valueOf(result.id));
                query.equalTo("visible", Boolean.valueOf(true));
                query.equalTo("LastUpdate", currentMonth);

                // The rows are read again so the listener gets the stored Card objects whether
                // they came from the cache or were just saved.
                RealmResults<Card> tareasSection = query.findAll();
                tareasSection.sort("orden", Sort.DESCENDING, "process_citizen_name", Sort.ASCENDING);

                for (int i = 0; i < tareasSection.size(); i++) {
                    items.add(tareasSection.get(i));
                }

                // Code 0 sends the items with the response message. A failure that still finds
                // rows sends them with "Respuesta desde CACHE". With no rows, an empty list goes
                // out with the service message in the error slot.
                if (result.response.code == 0) {
                    HechosResponse response = new HechosResponse(items, null, result.response.message);
                    listener.onResult(response);
                }
                else if (items.size() > 0) {
                    HechosResponse response = new HechosResponse(items, null, "Respuesta desde CACHE");
                    listener.onResult(response);
                } else {
                    HechosResponse response = new HechosResponse(items, result.response.message, null);
                    listener.onResult(response);
                }

                break;
            }

            case 1: {

                RealmList<Card> items = new RealmList<>();

                RealmQuery query = RealmHelper.where(realm, realm, Card.class);
                query.equalTo("subcategoria_id", Integer.valueOf(result.id));
                query.equalTo("visible", Boolean.valueOf(true));
                query.equalTo("LastUpdate", currentMonth);

                RealmResults<Card> tareasSection = query.findAll();
                tareasSection.sort("orden", Sort.DESCENDING, "process_citizen_name", Sort.ASCENDING);

                for (int i = 0; i < tareasSection.size(); i++) {
                    items.add(tareasSection.get(i));
                }

                if (result.response.code == 0) {
                    HechosResponse response = new HechosResponse(items, null, result.response.message);
                    listener.onResult(response);
                }
                else if (items.size() > 0) {
                    HechosResponse response = new HechosResponse(items, null, "Respuesta desde CACHE");
                    listener.onResult(response);
                } else {
                    HechosResponse response = new HechosResponse(items, result.response.message, null);
                    listener.onResult(response);
                }

                break;
            }

            case 2: {
                // Nothing is queried: an empty list and the fixed message from doInBackground are
                // sent.
                RealmList<Card> items = new RealmList<>();

                HechosResponse response = new HechosResponse(items, result.response.message, null);
                listener.onResult(response);
                break;
            }
        }

    }

}
