package app.models;

import app.data.realm.Resolucion;

import io.realm.RealmList;

public class CatalogResponse {

    public RealmList<Resolucion> items;

    public String error;

    public CatalogResponse(final RealmList<Resolucion> items, final String error, final String message) {
        this.items = items;
        this.error = error;
    }
}
