package app.models;

import app.data.realm.Post;

import io.realm.RealmList;

import java.util.List;

/**
 * ProcessSearchResult aggregates results from the search for messages process.
 */
public class ProcessSearchResult {

    public RealmList<Post> processes;

    public Boolean hasMore;

    public List<String> tags;

    public String query;

    public ProcessSearchResult(final RealmList<Post> processes,
                               final String query,
                               final String message,
                               final Boolean hasMore,
                               final List<String> tags) {
        this.processes = processes;
        this.hasMore = hasMore;
        this.tags = tags;
        if (query != null) {
            this.query = query;
        }
    }
}
