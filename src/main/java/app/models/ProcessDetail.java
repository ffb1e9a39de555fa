/*
 * Carries a Post and a message string, the value that a ProcessDetailCallback receives in
 * bindDetalle. Each field is set only from a non-null argument, so a null argument leaves that
 * field null.
 */
package app.models;

import app.data.realm.Book;
import app.data.realm.Notificacion;
import app.data.realm.Post;

import io.realm.RealmList;

/**
 * ProcessDetail aggregates results from the detail of a message.
 */
public class ProcessDetail {

    /**
     * Stays null when the constructor is given a null Post, so readers must check it before use.
     */
    public Post process;

    public String message;

    public ProcessDetail(final Post process,
                         final RealmList<Book> trazas,
                         final RealmList<Notificacion> mensajes,
                         final RealmList<Post> archivos,
                         final String message,
                         final String status) {
        if (process != null) {
            this.process = process;
        }
        if (message != null) {
            this.message = message;
        }
    }
}
