package app.models;

import app.data.realm.Post;

import io.realm.RealmList;

public class ProcessListResponse {

    public RealmList<Post> processes;

    public String code;

    public String message;

    public RealmList<Post> tramites;

    public String error;

    public String mensaje;

    public ProcessListResponse(final RealmList<Post> processes, final String code, final String message) {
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
