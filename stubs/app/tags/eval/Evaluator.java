// Stand-in for the Tag Manager evaluation pipeline (Play services internal.gtm): holds what it runs with.
package app.tags.eval;

import android.content.Context;

import app.tasks.DataStore;
import app.tasks.Dispatcher;

public final class Evaluator {
    public final Context context;
    public final String filesDir;
    public final Config config;
    public final Container container;
    public final Dispatcher dispatcher;
    public final DataStore store;

    public Evaluator(Context context, String filesDir, Config config, Container container, Dispatcher dispatcher, DataStore store) {
        this.context = context;
        this.filesDir = filesDir;
        this.config = config;
        this.container = container;
        this.dispatcher = dispatcher;
        this.store = store;
    }
}
