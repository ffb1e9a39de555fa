/*
 * Clears the local data and catalog state in the background, then tells the listener. It deletes
 * the four Realm classes through ResetRealmTransaction and writes start values to the "DataDefaul"
 * preferences. These are the same values UnlinkDeviceTask writes after a successful unlink.
 */
package app.gateway;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import app.callbacks.AccountCallback;
import app.models.UserSession;
import app.request.RequestConfig;
import io.realm.Realm;

/**
 * Tarea que reinicia los catálogos
 */

public final class ResetCatalogsTask extends AsyncTask<Void, Void, Void> {

    public final AccountCallback listener;

    public ResetCatalogsTask(AccountCallback listener) {
        this.listener = listener;
    }
    @Override
    public Void doInBackground(Void... voids) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new ResetRealmTransaction(this));
        realm.close();

        // The keys are reset to a zero date, a zero notification count, empty catalog data, a
        // not-downloaded flag and page one of both lists. commit writes synchronously, which is
        // acceptable off the main thread.
        SharedPreferences preferences = RequestConfig.context.getApplicationContext().getSharedPreferences("DataDefaul", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("CatalogosDate", "00-00-0000");
        editor.putInt("ContadorNotificaciones",0);
        editor.putString("Catalogos_Data","");
        editor.putBoolean("CatalogosDownloaded",false);
        editor.putInt("numeroPaginaTRAMITES",1);
        editor.putInt("numeroPaginaTRAMITES_ARCHIVADOS",1);
        editor.commit();


        return null;
    }
    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // Success is always reported, because doInBackground has no failure path that reaches
        // here.
        listener.onResult(new UserSession(true, null, null));
    }


}
