package app.callbacks;

import app.models.ProcessDetail;

public interface Marker {

    void bindDetalle(ProcessDetail processDetail);
}
