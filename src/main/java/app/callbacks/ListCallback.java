package app.callbacks;

import app.models.HechosResponse;

public interface ListCallback {

    void onResult(HechosResponse result);
}
