package app.models;

import app.data.realm.Property;

import app.aviso.realm.ItemList;

public class DependenciaListResponse {

    public ItemList<Property> items;

    public String error;

    public DependenciaListResponse(final ItemList<Property> items, final String error, final String message) {
        this.items = items;
        this.error = error;
    }
}
