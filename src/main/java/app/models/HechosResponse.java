package app.models;

import app.data.realm.Card;

import io.realm.RealmList;

public class HechosResponse {

    public RealmList<Card> items;

    public RealmList<Card> payload;

    public String error;

    public String status;

    public HechosResponse(final RealmList<Card> items, final String error, final String message) {
        this.items = this.payload = items;
        this.error = this.status = error;
    }
}
