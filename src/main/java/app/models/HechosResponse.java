package app.models;

import app.data.realm.Card;

import app.aviso.realm.ItemList;

public class HechosResponse {

    public ItemList<Card> items;

    public ItemList<Card> payload;

    public String error;

    public String status;

    public HechosResponse(final ItemList<Card> items, final String error, final String message) {
        this.items = this.payload = items;
        this.error = this.status = error;
    }
}
