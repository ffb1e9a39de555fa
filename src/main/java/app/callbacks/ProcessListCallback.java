/*
 * Single-method listener that receives a ProcessListResponse as its result.
 */
package app.callbacks;

import app.models.ProcessListResponse;

public interface ProcessListCallback {

    void onResult(ProcessListResponse result);
}
