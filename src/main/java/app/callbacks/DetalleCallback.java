/*
 * Single-method listener that receives a DetalleResponse as its result.
 */
package app.callbacks;

import app.models.DetalleResponse;

public interface DetalleCallback {

    void onResult(DetalleResponse response);
}
