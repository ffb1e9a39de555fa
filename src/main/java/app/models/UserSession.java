package app.models;

public class UserSession {

    public String token;

    public UserSession(final Boolean remember, final String token, final String message) {
        if (token != null) {
            this.token = token;
        }
    }
}
