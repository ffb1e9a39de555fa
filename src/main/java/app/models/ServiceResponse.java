/*
 * Result type for DeviceCallback: a JSON payload plus optional status and message strings. payload
 * is stored even when null.
 */
package app.models;

import org.json.JSONObject;

public class ServiceResponse {

    public JSONObject payload;

    public String status;

    public String message;

    public ServiceResponse(final JSONObject payload, final String status, final String message) {
        this.payload = payload;
        if (status != null) {
            this.status = status;
        }
        if (message != null) {
            this.message = message;
        }
    }
}
