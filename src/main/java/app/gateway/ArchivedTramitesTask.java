/*
 * Loads one page of archived trámites. doInBackground resets or advances a page counter stored in
 * the "DataDefaul" preferences, calls BUSCAR_TRAMITES_ARCHIVADOS, and hands the returned
 * trazabilidades to SyncScheduler. onPostExecute reads the stored archived Posts, takes the slice
 * for the current page, counts Segment descriptions to build up to five tags ordered by frequency,
 * and reports everything through ProcessCallback. The page counter is shared state between the two
 * methods and across runs.
 */
package app.gateway;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import app.callbacks.ProcessCallback;
import app.data.realm.Post;
import app.data.realm.Segment;
import app.data.realm.SyncScheduler;
import app.enums.Environment;
import app.enums.ServiceAction;
import app.models.ProcessRequest;
import app.models.ProcessSearchResult;
import app.models.TramitesResult;
import app.request.RequestExecutor;
import app.request.Response;

import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Realm;

import io.realm.RealmQuery;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public final class ArchivedTramitesTask extends AsyncTask<ProcessRequest, Void, TramitesResult>
{
    public final ProcessCallback callback;

    public ArchivedTramitesTask(final ProcessCallback callback) { this.callback = callback; }

    @Override
    public TramitesResult doInBackground(ProcessRequest... params)
    {
        TramitesResult parsedResult = null;
        // Mode ordinal 0 starts over at page 1, ordinal 1 asks for the next page, and any other
        // ordinal sends the payload unchanged and keeps the counter as it is.
        switch (params[0].mode.ordinal()) {
            case 0:
                final Realm realm = Realm.getDefaultInstance();
                // Deletes every locally stored archived Post, so page 1 is rebuilt only from fresh
                // server data.
                realm.executeTransaction(new ResetArchivedTramitesTransaction(this));
                realm.close();

                try {

                    // Both the payload and the stored counter are set to 1, so a later mode-1 run
                    // will ask for page 2.
                    params[0].payload.put("pagina", 1);
                    final SharedPreferences preferences = ServiceHelper.config.context.getApplicationContext().getSharedPreferences("DataDefaul", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putInt("numeroPaginaTRAMITES_ARCHIVADOS", 1);
                    editor.commit();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                final SharedPreferences preferences = ServiceHelper.config.context.getApplicationContext().getSharedPreferences("DataDefaul", Context.MODE_PRIVATE);
                final SharedPreferences.Editor editor = preferences.edit();
                try {

                    // The counter defaults to 0 when it is absent, so the first "next page"
                    // request asks for page 1.
                    int pagina = preferences.getInt("numeroPaginaTRAMITES_ARCHIVADOS", 0);
                    pagina++;
                    params[0].payload.put("pagina", pagina);
                    editor.putInt("numeroPaginaTRAMITES_ARCHIVADOS", pagina);
                    // commit writes synchronously on this background thread, so onPostExecute
                    // reads the updated value.
                    editor.commit();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }

        final Response result = new RequestExecutor(ServiceHelper.config).execute(params[0], ServiceAction.BUSCAR_TRAMITES_ARCHIVADOS);

        final SyncScheduler syncScheduler = new SyncScheduler();

        try {

            // The sync runs whenever the body contains the trazabilidades array, even when the
            // code is non-zero. The flag true separates this call from the one TramitesTask makes
            // with false.
            syncScheduler.scheduleSync(ServiceHelper.config.context, result.body.getJSONArray("trazabilidades"),true);
            parsedResult = result.code == 0
                    ? new TramitesResult(params[0].mode, null, result.message)
                    : new TramitesResult(params[0].mode, result.message, null);
        } catch (JSONException ex) {
            if(params[0].environment== Environment.DEV_DEFT || params[0].environment==Environment.DEV){
                Log.i("ERROR_JSONOBJECT:",ex.getMessage());
            }
            parsedResult = new TramitesResult(params[0].mode, result.message, null);
        }

        return parsedResult;
    }

    @Override
    public void onPostExecute(TramitesResult result)
    {
        super.onPostExecute(result);
        final Realm realm = Realm.getDefaultInstance();
        final RealmList results = new RealmList<>();
        // The Posts are read from the default realm on the main thread after doInBackground has
        // already written the synced data.
        realm.checkIfValid();
        final RealmQuery<Post> query = new RealmQuery<>(realm, Post.class);
        query.equalTo("TramiteArchivado", true);
        final RealmResults tramites = query.findAll();
        realm.checkIfValid();
        RealmResults segmentosLista = new RealmQuery<>(realm, Segment.class).findAll();
        /**
         * Construir las etiquetas
         */
        List<String> etiquetasSort = new LinkedList<String>();
        if (result.error == null) {
            List<String> etiquetasLista = new LinkedList<String>();
            final SharedPreferences preferences = ServiceHelper.config.context.getApplicationContext().getSharedPreferences("DataDefaul", Context.MODE_PRIVATE);
            int pagina = preferences.getInt("numeroPaginaTRAMITES_ARCHIVADOS", 0);

            // Page 1, or no stored page, takes at most the first 15 archived Posts in query order.
            if(pagina<=1){
                for(int i=0;i<tramites.size();i++) {
                    if(i < 15) {
                        results.add(tramites.get(i));
                    }
                }
            }else{
                // Later pages take everything from index (page−1)×15 to the end; for page 3 that
                // starts at index 30.
                int numeroInicialPost = (pagina-1)*15;
                int numeroFinalPost = tramites.size();
                int contadorPost = 0;
                for(int i=0;i<tramites.size();i++) {
                    if(contadorPost >= numeroInicialPost && contadorPost < numeroFinalPost){
                        results.add(tramites.get(i));
                    }
                    contadorPost++;
                }
            }

            for(int i=0;i<segmentosLista.size();i++){
                final Segment unSegmento = (Segment) segmentosLista.get(i);
                etiquetasLista.add(unSegmento.getDescripcion());
            }

            // Counts how many Segments share each description. For instance, the descriptions A,
            // B, A give A→2 and B→1.
            HashMap<String, Integer> counts = new HashMap<String, Integer>();
            for(int i = 0; i < etiquetasLista.size(); i++) {
                String str = etiquetasLista.get(i);
                if(counts.containsKey(str)) {
                    counts.put(str, counts.get(str) + 1);
                } else {
                    counts.put(str, 1);
                }
            }

            List<Map.Entry<String, Integer>> entries = new LinkedList<Map.Entry<String, Integer>>(counts.entrySet());
            // Collections.sort is stable, so descriptions with equal counts keep the order of the
            // HashMap's iteration.
            Collections.sort(entries, new ArchivedTagCountComparator(this));		//clase que implementa 'Comparator' para comparar los valores de los pares <clave,valor>

            // The LinkedHashMap keeps the sorted order, and because the keys come from a map they
            // are already unique.
            Map<String, Integer> sortedHashMap = new LinkedHashMap<String, Integer>();
            for(Map.Entry<String, Integer> entry: entries) {
                sortedHashMap.put(entry.getKey(), entry.getValue());
            }

            int contadorEtiquetas=0;
            for(String item:sortedHashMap.keySet()){
                // Only the first five descriptions in that order become tags.
                if(contadorEtiquetas < 5) {
                    etiquetasSort.add(item);
                }
                contadorEtiquetas+=1;
            }
            // The boolean tells the callback whether any tag was found; it is false only when
            // there are no Segments.
            if(etiquetasSort.size()>0) {
                callback.onResult(new ProcessSearchResult(results,null,result.message,true,etiquetasSort));
            }else{
                callback.onResult(new ProcessSearchResult(results,null,result.message,false,etiquetasSort));
            }
        } else {
            final SharedPreferences preferences = ServiceHelper.config.context.getApplicationContext().getSharedPreferences("DataDefaul", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            // After a failed request the stored page is stepped back by one (4 becomes 3), so the
            // next mode-1 run asks for the same page again. It never drops below 1.
            if (preferences.getInt("numeroPaginaTRAMITES_ARCHIVADOS", 1)> 1){
                editor.putInt("numeroPaginaTRAMITES_ARCHIVADOS", preferences.getInt("numeroPaginaTRAMITES_ARCHIVADOS", 1)-1);
                editor.commit();
            }
            // On error the results list stays empty and the tag list is empty.
            callback.onResult(new ProcessSearchResult(results,result.error,null,false,etiquetasSort));
        }

    }
}
