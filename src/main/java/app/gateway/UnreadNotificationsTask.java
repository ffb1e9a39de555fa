/*
 * Asks the service for the number of unread notifications and saves it through ServiceHelper when
 * the reply contains "numNotificaciones". It then passes the reply to the listener as a
 * ServiceResponse.
 */
package app.gateway;

import android.os.AsyncTask;

import app.callbacks.DeviceCallback;
import app.enums.ServiceAction;
import app.models.ProcessRequest;
import app.models.ServiceResponse;
import app.request.RequestExecutor;
import app.request.Response;

import org.json.JSONException;

/**
 * Tarea que obtiene el número de notificaciones pendientes por leer.
 */
public final class UnreadNotificationsTask extends AsyncTask<ProcessRequest, Void, Response> {

    public final DeviceCallback listener;

    public UnreadNotificationsTask(DeviceCallback listener) {
        this.listener = listener;
    }

    @Override
    public Response doInBackground(ProcessRequest... params) {
        RequestExecutor client = new RequestExecutor(ServiceHelper.config);
        Response response = client.execute(params[0], ServiceAction.NOTIFICACIONES_NO_LEIDAS);

        if (response.code == 0) {
            try {

                // A code-0 body without the key leaves the saved count unchanged. A value that is
                // not an integer raises JSONException, which is only printed.
                if(response.body.has("numNotificaciones")) {
                    ServiceHelper.saveNotificationCount(response.body.getInt("numNotificaciones"));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return response;
    }

    @Override
    public void onPostExecute(Response result) {
        super.onPostExecute(result);
        // The saved count does not affect this choice: the listener gets the body on code 0, or
        // the message as an error otherwise.
        if (result.code == 0) {
            listener.onResult(new ServiceResponse(result.body, null, result.message));
        } else {
            listener.onResult(new ServiceResponse(null, result.message, null));
        }
    }

}
