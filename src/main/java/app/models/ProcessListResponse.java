/*
 * Result type for ProcessListCallback: a Post list plus optional error and message strings.
 * processes is stored as given, including null.
 */
package app.models;

import app.data.realm.Post;

import io.realm.RealmList;

public class ProcessListResponse {

    public RealmList<Post> processes;

    public String error;

    public String message;

    public ProcessListResponse(final RealmList<Post> processes, final String error, final String message) {
        this.processes = processes;
        if (error != null) {
            this.error = error;
        }
        if (message != null) {
            this.message = message;
        }
    }
}
