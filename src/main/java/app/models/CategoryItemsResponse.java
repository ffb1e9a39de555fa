package app.models;

import app.data.realm.Task;

import app.aviso.realm.ItemList;

public class CategoryItemsResponse {

    public ItemList<Task> items;

    public ItemList<Task> payload;

    public String error;

    public String status;

    public CategoryItemsResponse(final ItemList<Task> items, final String error, final String message) {
        this.items = this.payload = items;
        this.error = this.status = error;
    }
}
