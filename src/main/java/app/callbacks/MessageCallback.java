package app.callbacks;

import app.models.ProcessListResponse;

public interface MessageCallback {

    void onResult(ProcessListResponse result);
}
