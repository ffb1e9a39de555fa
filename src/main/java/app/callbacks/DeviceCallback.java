/*
 * Single-method listener that receives a ServiceResponse as its result.
 */
package app.callbacks;

import app.models.ServiceResponse;

public interface DeviceCallback {

    public void onResult(ServiceResponse result);
}
