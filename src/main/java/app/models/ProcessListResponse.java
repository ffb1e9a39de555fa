package app.models;

import app.data.realm.Post;

import app.aviso.realm.E;

public class ProcessListResponse {

    public E<Post> processes;

    public String code;

    public String message;

    public E<Post> tramites;

    public String error;

    public String mensaje;

    public ProcessListResponse(final E<Post> processes, final String code, final String message) {
        this.processes = processes;
        this.tramites = processes;
        this.error = code;
        this.mensaje = message;
        if (code != null) {
            this.code = code;
        }
        if (message != null) {
            this.message = message;
        }
    }
}
