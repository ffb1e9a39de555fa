package app.models;

import app.data.realm.Task;

import io.realm.RealmList;

public class CategoryItemsResponse {

    public RealmList<Task> items;

    public RealmList<Task> payload;

    public String error;

    public String status;

    public CategoryItemsResponse(final RealmList<Task> items, final String error, final String message) {
        this.items = this.payload = items;
        this.error = this.status = error;
    }
}
