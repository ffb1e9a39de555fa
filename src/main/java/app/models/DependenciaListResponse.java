package app.models;

import app.data.realm.Property;

import io.realm.RealmList;

public class DependenciaListResponse {

    public RealmList<Property> items;

    public String error;

    public DependenciaListResponse(final RealmList<Property> items, final String error, final String message) {
        this.items = items;
        this.error = error;
    }
}
