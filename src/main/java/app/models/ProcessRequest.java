/*
 * Bundles the target Environment, a DataLoadMode and a JSON payload for one request. environment
 * and payload have getters, while mode is read only through its public field.
 */
package app.models;

import app.enums.DataLoadMode;
import app.enums.Environment;

import org.json.JSONObject;

public class ProcessRequest {

    public Environment environment;

    public DataLoadMode mode;

    public JSONObject payload;

    public ProcessRequest(final Environment environment,
                          final DataLoadMode mode,
                          final JSONObject payload) {
        this.environment = environment;
        // A null mode or payload leaves that field null, and getPayload then returns null.
        if (mode != null) {
            this.mode = mode;
        }
        if (payload != null) {
            this.payload = payload;
        }
    }

    public Environment getEnvironment() {
        return environment;
    }

    public JSONObject getPayload() {
        return payload;
    }
}
