package app.models;

import app.data.realm.Resolucion;

import app.aviso.realm.ItemList;

public class CatalogResponse {

    public ItemList<Resolucion> items;

    public String error;

    public CatalogResponse(final ItemList<Resolucion> items, final String error, final String message) {
        this.items = items;
        this.error = error;
    }
}
