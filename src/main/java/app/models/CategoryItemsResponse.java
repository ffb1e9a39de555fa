package app.models;

import app.data.realm.Task;

import io.realm.RealmList;

public class CategoryItemsResponse {

    public RealmList<Task> items;

    public String error;

    public CategoryItemsResponse(final RealmList<Task> items, final String error, final String message) {
        this.items = items;
        this.error = error;
    }
}
