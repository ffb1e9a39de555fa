package app.gateway;

import android.os.AsyncTask;

import io.realm.Realm;
import app.callbacks.DeviceCallback;
import app.enums.ServiceAction;
import app.models.ProcessRequest;
import app.models.ServiceResponse;
import app.request.RequestExecutor;
import app.request.Response;

/**
 * Tarea de acceso por PIN: sincroniza el dispositivo (SINCRONIZAR_DISPOSITIVO) y con el token
 * recibido solicita el acceso (SOLICITAR_ACCESO) dentro de AccessRequestTransaction
 */
public final class PinAccessTask extends AsyncTask<ProcessRequest, Void, Response> {

    public final DeviceCallback callback;

    public PinAccessTask(DeviceCallback callback) {
        this.callback = callback;
    }

    @Override
    public Response doInBackground(ProcessRequest... params) {
        RequestExecutor executor = new RequestExecutor(ServiceHelper.config);
        Response response = executor.execute(params[0], ServiceAction.SINCRONIZAR_DISPOSITIVO);

        if (response.code == 0) {
            Response[] responses = new Response[1];
            Realm realm = Realm.getDefaultInstance();
            realm.executeTransaction(new AccessRequestTransaction(this, response, executor, params, responses));
            realm.close();
            return responses[0];
        }

        return response;
    }

    @Override
    public void onPostExecute(Response result) {
        super.onPostExecute(result);
        if (result.code == 0) {
            callback.onResult(new ServiceResponse(result.body, null, result.message));
        } else {
            callback.onResult(new ServiceResponse(null, result.message, null));
        }
    }
}
