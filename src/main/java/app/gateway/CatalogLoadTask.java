/*
 * Downloads the catalogs in the background, caches them in the DataDefaul shared preferences and
 * reports the outcome as a UserSession. doInBackground writes the three catalog keys whether or
 * not the call succeeded. onPostExecute turns the response code into a success or failure session
 * for the callback.
 */
package app.gateway;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.callbacks.AccountCallback;
import app.enums.ServiceAction;
import app.models.ProcessRequest;
import app.models.UserSession;
import app.request.RequestConfig;
import app.request.RequestExecutor;
import app.request.Response;

public final class CatalogLoadTask extends AsyncTask<ProcessRequest, String, Response> {

    public final AccountCallback callback;

    public CatalogLoadTask(AccountCallback accountCallback) {
        super();
        callback = accountCallback;
    }

    @Override
    public Response doInBackground(ProcessRequest... processRequests) {
        final RequestExecutor apiClient = new RequestExecutor(ServiceHelper.config);

        Response response = apiClient.execute(processRequests[0], ServiceAction.CATALOGOS);

        SharedPreferences.Editor editor = RequestConfig.context.getApplicationContext().getSharedPreferences("DataDefaul", Context.MODE_PRIVATE).edit();

        // A zero code stores the body as JSON text and sets the downloaded flag. Any other code
        // blanks the data and clears the flag, and both branches record the current date as
        // day-month-year.
        if (response.code == 0) {
            editor.putString("Catalogos_Data", response.body.toString());
            editor.putBoolean("CatalogosDownloaded", true);
            editor.putString("CatalogosDate", new SimpleDateFormat("dd-MM-yyyy").format(new Date()).toLowerCase());
        } else {
            editor.putString("Catalogos_Data", "");
            editor.putBoolean("CatalogosDownloaded", false);
            editor.putString("CatalogosDate", new SimpleDateFormat("dd-MM-yyyy").format(new Date()).toLowerCase());
        }

        // commit writes synchronously, so the cache is saved before the result reaches the UI
        // thread.
        editor.commit();

        return response;
    }

    @Override
    public void onPostExecute(Response result) {
        super.onPostExecute(result);

        if (result.code == 0) {
            callback.onResult(new UserSession(true, null, result.message));
        } else {
            callback.onResult(new UserSession(false, result.message, null));
        }
    }
}
