/*
 * Loads the list for one section (CATEGORIAS, HECHOS_VITALES or DEPENDENCIAS) for the current
 * month-year cycle. It serves the list from the local Realm when visible rows stamped with that
 * cycle exist, and otherwise fetches it with ServiceClient and stores it through
 * SyncCategoriesTransaction. doInBackground only chooses between cache and network, and returns a
 * SectionProcedure that holds the section and a Response. onPostExecute then runs the same
 * per-section Realm filter on the main thread and hands the rows to the callback. Both methods
 * compute the cycle string separately, so their filters must stay identical.
 */
package app.gateway;

import android.os.AsyncTask;

import io.realm.RealmQuery;

import io.realm.RealmList;
import io.realm.Realm;
import io.realm.RealmResults;
import app.callbacks.PayloadCallback;
import app.data.realm.Proceso;
import app.data.realm.Resolucion;
import app.data.realm.SyncCategoriesTransaction;
import app.data.realm.SyncScheduler;
import app.enums.SectionType;
import app.models.CatalogResponse;
import app.models.CategoryResult;
import app.models.SectionProcedure;
import app.request.Response;
import app.request.ServiceClient;
import app.helpers.RealmHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Tarea asíncrona que carga datos generales desde la caché local o desde el servidor.
 */
public final class CacheLoadTask extends AsyncTask<SectionType, Integer, SectionProcedure> {
	/**
	 * Called at most once per execution, from onPostExecute. It is not called for section types
	 * other than the three handled there.
	 */
	public final PayloadCallback callback;

	/**
	 * Construye la tarea de carga de categorías con el callback proporcionado.
	 * @param callback Callback a invocar con el resultado de la operación.
	 */
	public CacheLoadTask(PayloadCallback callback) {
		this.callback = callback;
	}

	@Override
	public SectionProcedure doInBackground(SectionType... sectionTypes) {

		ServiceClient client = new ServiceClient(TaskStarter.config);
		Response response = null;
		// Starts true so that a handled section with no cached rows goes to the network. Only the
		// cache checks and the default case clear it.
		Boolean requiereActualizacion = true;
		// Cycle key compared with each row's LastUpdate, formatted as MM-yyyy (month 7 gives a
		// value starting "07-"). Rows stamped in an earlier month are not cache hits, so a new
		// month triggers a download.
		String cicloVigente = new SimpleDateFormat("MM-yyyy").format(new Date()).toLowerCase();
		Realm realm = Realm.getDefaultInstance();

		//Revisamos que sección se requiere para ir la DB
		RealmQuery<Proceso> categoriaResultado;
		RealmQuery<Resolucion> resolucionResultado;
		switch (sectionTypes[0]) {
			case CATEGORIAS:
				// category_type 2 selects CATEGORIAS rows. HECHOS_VITALES below uses 1 with
				// otherwise identical filters.
				categoriaResultado = RealmHelper.where(realm, realm, Proceso.class);
				categoriaResultado.equalTo("category_type", Integer.valueOf(2));
				categoriaResultado.equalTo("visible", Boolean.valueOf(true));
				categoriaResultado.equalTo("LastUpdate", cicloVigente);
				if (categoriaResultado.findAll().size() > 0) {
					requiereActualizacion = false;
					// A Response built locally with code 0 marks the cache hit, so onPostExecute
					// takes its success branch and reports this message.
					response = new Response();
					response.code = 0;
					response.message = "Respuesta desde CACHE";
				}
				break;

			case HECHOS_VITALES:
				categoriaResultado =RealmHelper.where(realm, realm, Proceso.class);
				categoriaResultado.equalTo("category_type", Integer.valueOf(1));
				categoriaResultado.equalTo("visible", Boolean.valueOf(true));
				categoriaResultado.equalTo("LastUpdate", cicloVigente);
				if (categoriaResultado.findAll().size() > 0) {
					requiereActualizacion = false;
					response = new Response();
					response.code = 0;
					response.message = "Respuesta desde CACHE";
				}
				break;

			case DEPENDENCIAS:
				// Resolucion rows have no category_type filter, so visibility and cycle alone
				// decide a hit.
				resolucionResultado =RealmHelper.where(realm, realm, Resolucion.class);
				resolucionResultado.equalTo("visible", Boolean.valueOf(true));
				resolucionResultado.equalTo("LastUpdate", cicloVigente);
				if (resolucionResultado.findAll().size() > 0) {
					requiereActualizacion = false;
					response =  new Response();
					response.code = 0;
					response.message = "Respuesta desde CACHE";
				}
				break;

			default:
				// Other section types neither hit the cache nor fetch, so response stays null.
				requiereActualizacion = false;
				break;
				}

		if(requiereActualizacion) {
			// Only code 0 leads to the write. Any other code skips storing, but the Response is
			// still returned so its message reaches the callback.
			response = client.fetchMenu(sectionTypes[0]);
				if (response.code == 0) {
					SyncScheduler scheduler = new SyncScheduler();
					// executeTransaction runs the transaction synchronously on this thread, so it
					// finishes before the realm is closed and before onPostExecute queries the
					// section.
					realm.executeTransaction(new SyncCategoriesTransaction(scheduler, sectionTypes[0], response.items, cicloVigente));
					try {
						Thread.sleep(1);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
		}
		realm.close();
		return new SectionProcedure(sectionTypes[0], response, 0);
	}

	@Override
	public void onPostExecute(SectionProcedure sectionProcedure) {
		super.onPostExecute(sectionProcedure);


		// Recomputed here rather than carried in SectionProcedure. It must match the format in
		// doInBackground, or no rows pass the LastUpdate filter.
		String cicloVigente = new SimpleDateFormat("MM-yyyy").format(new Date()).toLowerCase();
		Realm realm = Realm.getDefaultInstance();


		switch (sectionProcedure.section){
			case CATEGORIAS:

					RealmList<Proceso> categorias = new RealmList<>();
					// refresh moves this thread's Realm to the latest version, so rows committed
					// by the background transaction are visible to the query.
					realm.refresh();

					RealmQuery<Proceso> categoriasQuery = new RealmQuery<>(realm, Proceso.class);
					categoriasQuery.equalTo("category_type", Integer.valueOf(2));
					categoriasQuery.equalTo("visible", Boolean.valueOf(true));
					categoriasQuery.equalTo("LastUpdate", cicloVigente);

					RealmResults<Proceso> categoriasResults = categoriasQuery.findAll();

					for(int i = 0; i < categoriasResults.size(); i++){
						categorias.add(categoriasResults.get(i));
					}


					// Three outcomes. Code 0 (a cache hit or a successful fetch) reports the
					// Response message. A failed fetch with current-cycle rows present labels them
					// as a cache answer. Otherwise the empty list is sent with the server message
					// as the second argument.
					if (sectionProcedure.response.code == 0) {
						callback.onResult(new CategoryResult(categorias, null, sectionProcedure.response.message));

					} else {
						if(categorias.size() > 0){
							callback.onResult(new CategoryResult(categorias, null, "Respuesta desde CACHE"));
						}
						else {
							callback.onResult(new CategoryResult(categorias, sectionProcedure.response.message, null));
						}
					}
					break;
			case HECHOS_VITALES:

					RealmList<Proceso> hechos = new RealmList<>();
					realm.refresh();

					RealmQuery<Proceso> hechosQuery = new RealmQuery<>(realm, Proceso.class);
					// Same flow as CATEGORIAS, using category_type 1.
					hechosQuery.equalTo("category_type", Integer.valueOf(1));
					hechosQuery.equalTo("visible", Boolean.valueOf(true));
					hechosQuery.equalTo("LastUpdate", cicloVigente);

					RealmResults<Proceso> hechosResults = hechosQuery.findAll();

					for(int i = 0; i < hechosResults.size(); i++){
						hechos.add(hechosResults.get(i));
					}


					if (sectionProcedure.response.code == 0) {
						callback.onResult(new CategoryResult(hechos, null, sectionProcedure.response.message));

					} else {
						if(hechos.size() > 0){
							callback.onResult(new CategoryResult(hechos, null, "Respuesta desde CACHE"));
						}
						else {
							callback.onResult(new CategoryResult(hechos, sectionProcedure.response.message, null));
						}
					}
					break;
			case DEPENDENCIAS:

					RealmList<Resolucion> dependencias = new RealmList<>();
					realm.refresh();

					RealmQuery<Resolucion> dependenciasQuery = new RealmQuery<>(realm, Resolucion.class);
					dependenciasQuery.equalTo("visible", Boolean.valueOf(true));
					dependenciasQuery.equalTo("LastUpdate", cicloVigente);

					RealmResults<Resolucion> dependenciasResults = dependenciasQuery.findAll();

					for(int i = 0; i < dependenciasResults.size(); i++){
						dependencias.add(dependenciasResults.get(i));
					}


					// Dependencies are wrapped in CatalogResponse instead of CategoryResult, with
					// the same three-way choice.
					if (sectionProcedure.response.code == 0) {
						callback.onResult(new CatalogResponse(dependencias, null, sectionProcedure.response.message));

					} else {
						if(dependencias.size() > 0){
							callback.onResult(new CatalogResponse(dependencias, null, "Respuesta desde CACHE"));
						}
						else {
							callback.onResult(new CatalogResponse(dependencias, sectionProcedure.response.message, null));
						}
					}
					break;
				}
			}
		}
