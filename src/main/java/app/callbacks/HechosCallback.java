/*
 * Single-method listener that receives a HechosResponse as its result.
 */
package app.callbacks;

import app.models.HechosResponse;

public interface HechosCallback {

    void onResult(HechosResponse result);
}
