/*
 * Result type for AccountCallback, exposing a single public error string.
 */
package app.models;

public class UserSession {

    public String error;

    public UserSession(final Boolean success, final String error, final String message) {
        if (error != null) {
            this.error = error;
        }
    }
}
