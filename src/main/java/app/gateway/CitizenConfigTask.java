/*
 * Fetches the citizen's settings with CONFIGURACIONES_CIUDADANO off the UI thread and passes them
 * to the callback as a ServiceResponse.
 */
package app.gateway;

import android.os.AsyncTask;

import app.callbacks.DeviceCallback;
import app.enums.ServiceAction;
import app.models.ProcessRequest;
import app.models.ServiceResponse;
import app.request.RequestExecutor;
import app.request.Response;

public final class CitizenConfigTask extends AsyncTask<ProcessRequest, Void, Response> {

    public final DeviceCallback callback;

    public CitizenConfigTask(DeviceCallback deviceCallback) {
        super();
        callback = deviceCallback;
    }

    @Override
    public Response doInBackground(ProcessRequest... processRequests) {
        final RequestExecutor apiClient = new RequestExecutor(ServiceHelper.config);
        return apiClient.execute(processRequests[0], ServiceAction.CONFIGURACIONES_CIUDADANO);
    }

    @Override
    public void onPostExecute(Response result) {
        super.onPostExecute(result);

        // A zero code carries the body plus the message in the third slot. Any other code sends a
        // null body with the message as the error in the second slot.
        if (result.code == 0) {
            callback.onResult(new ServiceResponse(result.body, null, result.message));
        } else {
            callback.onResult(new ServiceResponse(null, result.message, null));
        }
    }
}
