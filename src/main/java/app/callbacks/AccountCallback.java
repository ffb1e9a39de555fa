/*
 * Single-method listener through which a UserSession result is handed back.
 */
package app.callbacks;

import app.models.UserSession;

public interface AccountCallback {

    void onResult(UserSession userSession);
}
