/*
 * Result type for ProcessCallback: a Post list, a hasMore flag and tag strings, plus an optional
 * error message. The list, flag and tags are stored as given, even when null.
 */
package app.models;

import app.data.realm.Post;

import io.realm.RealmList;

import java.util.List;

/**
 * ProcessSearchResult aggregates results from the search for messages process.
 */
public class ProcessSearchResult {

    public RealmList<Post> processes;

    /**
     * Boxed Boolean, so it may be null; unboxing it directly in a condition then throws
     * NullPointerException.
     */
    public Boolean hasMore;

    public List<String> tags;

    public String error;

    public ProcessSearchResult(final RealmList<Post> processes,
                               final String error,
                               final String message,
                               final Boolean hasMore,
                               final List<String> tags) {
        this.processes = processes;
        this.hasMore = hasMore;
        this.tags = tags;
        if (error != null) {
            this.error = error;
        }
    }
}
