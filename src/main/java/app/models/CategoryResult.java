package app.models;

import app.data.realm.Proceso;

import io.realm.RealmList;

public class CategoryResult {

    public RealmList<Proceso> categories;

    public String lastUpdate;

    public CategoryResult(final RealmList<Proceso> procedures, final String lastUpdate, final String message) {
        if (procedures != null) {
            this.categories = procedures;
        }
        if (lastUpdate != null) {
            this.lastUpdate = lastUpdate;
        }
    }
}
