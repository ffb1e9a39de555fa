package app.models;

import app.data.realm.Card;

import io.realm.RealmList;

public class HechosResponse {

    public RealmList<Card> items;

    public String error;

    public HechosResponse(final RealmList<Card> items, final String error, final String message) {
        this.items = items;
        this.error = error;
    }
}
