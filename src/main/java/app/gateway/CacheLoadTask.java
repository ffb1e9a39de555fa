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
import util.RealmHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Tarea asíncrona que carga datos generales desde la caché local o desde el servidor.
 */
public final class CacheLoadTask extends AsyncTask<SectionType, Integer, SectionProcedure> {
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
		Response procedure = null;
		Boolean requiereActualizacion = true;
		String CiclovigenteCatalogos = new SimpleDateFormat("MM-yyyy").format(new Date()).toLowerCase();
		Realm realm = Realm.getDefaultInstance();

		//Revisamos que sección se requiere para ir la DB
		RealmQuery<Proceso> categoriaResultado;
		RealmQuery<Resolucion> resolucionResultado;
		switch (sectionTypes[0]) {
			case CATEGORIAS:
				categoriaResultado = RealmHelper.query(realm, realm, Proceso.class);
				categoriaResultado.equalTo("category_type", Integer.valueOf(2));
				categoriaResultado.equalTo("visible", Boolean.valueOf(true));
				categoriaResultado.equalTo("LastUpdate", CiclovigenteCatalogos);
				if (categoriaResultado.findAll().size() > 0) {
					requiereActualizacion = false;
					procedure = new Response();
					procedure.code = 0;
					procedure.message = "Respuesta desde CACHE";
				}
				break;

			case HECHOS_VITALES:
				categoriaResultado =RealmHelper.query(realm, realm, Proceso.class);
				categoriaResultado.equalTo("category_type", Integer.valueOf(1));
				categoriaResultado.equalTo("visible", Boolean.valueOf(true));
				categoriaResultado.equalTo("LastUpdate", CiclovigenteCatalogos);
				if (categoriaResultado.findAll().size() > 0) {
					requiereActualizacion = false;
					procedure = new Response();
					procedure.code = 0;
					procedure.message = "Respuesta desde CACHE";
				}
				break;

			case DEPENDENCIAS:
				resolucionResultado =RealmHelper.query(realm, realm, Resolucion.class);
				resolucionResultado.equalTo("visible", Boolean.valueOf(true));
				resolucionResultado.equalTo("LastUpdate", CiclovigenteCatalogos);
				if (resolucionResultado.findAll().size() > 0) {
					requiereActualizacion = false;
					procedure =  new Response();
					procedure.code = 0;
					procedure.message = "Respuesta desde CACHE";
				}
				break;

			default:
				requiereActualizacion = false;
				break;
				}

		if(requiereActualizacion) {
			procedure = client.fetchMenu(sectionTypes[0]);
				if (procedure.code == 0) {
					SyncScheduler scheduler = new SyncScheduler();
					realm.executeTransaction(new SyncCategoriesTransaction(scheduler, sectionTypes[0], procedure.items, CiclovigenteCatalogos));
					try {
						Thread.sleep(1);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
		}
		realm.close();
		return new SectionProcedure(sectionTypes[0], procedure, 0);
	}

	@Override
	public void onPostExecute(SectionProcedure sectionProcedure) {
		super.onPostExecute(sectionProcedure);


		String CiclovigenteCatalogos = new SimpleDateFormat("MM-yyyy").format(new Date()).toLowerCase();
		Realm realm = Realm.getDefaultInstance();


		switch (sectionProcedure.section){
			case CATEGORIAS:

					RealmList<Proceso> resultado = new RealmList<>();
					realm.refresh();

					RealmQuery<Proceso> categoria = new RealmQuery<>(realm, Proceso.class);
					categoria.equalTo("category_type", Integer.valueOf(2));
					categoria.equalTo("visible", Boolean.valueOf(true));
					categoria.equalTo("LastUpdate", CiclovigenteCatalogos);

					RealmResults<Proceso> results2 = categoria.findAll();

					for(int i = 0; i < results2.size(); i++){
						resultado.add(results2.get(i));
					}


					if (sectionProcedure.procedure.code == 0) {
						callback.onResult(new CategoryResult(resultado, null, sectionProcedure.procedure.message));

					} else {
						if(resultado.size() > 0){
							callback.onResult(new CategoryResult(resultado, null, "Respuesta desde CACHE"));
						}
						else {
							callback.onResult(new CategoryResult(resultado, sectionProcedure.procedure.message, null));
						}
					}
					break;
			case HECHOS_VITALES:

					RealmList<Proceso> resultado2 = new RealmList<>();
					realm.refresh();

					RealmQuery<Proceso> categoria2 = new RealmQuery<>(realm, Proceso.class);
					categoria2.equalTo("category_type", Integer.valueOf(1));
					categoria2.equalTo("visible", Boolean.valueOf(true));
					categoria2.equalTo("LastUpdate", CiclovigenteCatalogos);

					RealmResults<Proceso> results = categoria2.findAll();

					for(int i = 0; i < results.size(); i++){
						resultado2.add(results.get(i));
					}


					if (sectionProcedure.procedure.code == 0) {
						callback.onResult(new CategoryResult(resultado2, null, sectionProcedure.procedure.message));

					} else {
						if(resultado2.size() > 0){
							callback.onResult(new CategoryResult(resultado2, null, "Respuesta desde CACHE"));
						}
						else {
							callback.onResult(new CategoryResult(resultado2, sectionProcedure.procedure.message, null));
						}
					}
					break;
			case DEPENDENCIAS:

					RealmList<Resolucion> resultado3 = new RealmList<>();
					realm.refresh();

					RealmQuery<Resolucion> categoria3 = new RealmQuery<>(realm, Resolucion.class);
					categoria3.equalTo("visible", Boolean.valueOf(true));
					categoria3.equalTo("LastUpdate", CiclovigenteCatalogos);

					RealmResults<Resolucion> result3 = categoria3.findAll();

					for(int i = 0; i < result3.size(); i++){
						resultado3.add(result3.get(i));
					}


					if (sectionProcedure.procedure.code == 0) {
						callback.onResult(new CatalogResponse(resultado3, null, sectionProcedure.procedure.message));

					} else {
						if(resultado3.size() > 0){
							callback.onResult(new CatalogResponse(resultado3, null, "Respuesta desde CACHE"));
						}
						else {
							callback.onResult(new CatalogResponse(resultado3, sectionProcedure.procedure.message, null));
						}
					}
					break;
				}
			}
		}
