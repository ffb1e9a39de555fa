package app.models;

import app.data.realm.Post;

import app.aviso.realm.E;

public class DetalleResponse {

    public Post tramite;

    public String error;

    public DetalleResponse(final Post tramite, final E comments, final E related, final String error, final String message) {
        this.tramite = tramite;
        this.error = error;
    }
}
