package app.models;

import app.data.realm.Post;

import io.realm.RealmList;

public class DetalleResponse {

    public Post tramite;

    public String error;

    public DetalleResponse(final Post tramite, final RealmList comments, final RealmList related, final String error, final String message) {
        this.tramite = tramite;
        this.error = error;
    }
}
