/*
 * Single-method listener that receives a ProcessSearchResult as its result.
 */
package app.callbacks;

import app.models.ProcessSearchResult;

public interface ProcessCallback {

    void onResult(ProcessSearchResult result);
}
