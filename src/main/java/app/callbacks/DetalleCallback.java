package app.callbacks;

import app.models.DetalleResponse;

public interface MarkerListener {

    void onResult(DetalleResponse response);
}
