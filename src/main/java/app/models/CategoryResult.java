package app.models;

import app.data.realm.Proceso;

import app.aviso.realm.E;

public class CategoryResult {

    public E<Proceso> categories;

    public String lastUpdate;

    public CategoryResult(final E<Proceso> procedures, final String lastUpdate, final String message) {
        if (procedures != null) {
            this.categories = procedures;
        }
        if (lastUpdate != null) {
            this.lastUpdate = lastUpdate;
        }
    }
}
