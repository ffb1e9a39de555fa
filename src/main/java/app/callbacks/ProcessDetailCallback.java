/*
 * Listener whose one method, bindDetalle, receives a ProcessDetail value.
 */
package app.callbacks;

import app.models.ProcessDetail;

public interface ProcessDetailCallback {

    void bindDetalle(ProcessDetail processDetail);
}
