/*
 * Pairs a list of Proceso categories with an optional error string; a null argument leaves its
 * field null.
 */
package app.models;

import app.data.realm.Proceso;

import io.realm.RealmList;

public class CategoryResult {

    public RealmList<Proceso> categories;

    public String error;

    public CategoryResult(final RealmList<Proceso> categories, final String error, final String message) {
        if (categories != null) {
            this.categories = categories;
        }
        if (error != null) {
            this.error = error;
        }
    }
}
