package app.models;

import app.data.realm.Proceso;

import app.aviso.realm.ItemList;

public class CategoryResult {

    public ItemList<Proceso> categories;

    public String lastUpdate;

    public CategoryResult(final ItemList<Proceso> procedures, final String lastUpdate, final String message) {
        if (procedures != null) {
            this.categories = procedures;
        }
        if (lastUpdate != null) {
            this.lastUpdate = lastUpdate;
        }
    }
}
