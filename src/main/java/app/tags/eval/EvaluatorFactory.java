/*
 * Holds the collaborators shared by every evaluator and builds a new Evaluator for each config and
 * container pair, passing the same context, files directory, dispatcher and store to each.
 */
package app.tags.eval;

import android.content.Context;

import app.tasks.DataStore;
import app.tasks.Dispatcher;

public final class EvaluatorFactory {
    public final Context context;
    public final Dispatcher dispatch;
    public final DataStore store;
    public final String filesDir;

    public EvaluatorFactory(Context context, Dispatcher dispatch, DataStore store, String filesDir) {
        // Keeps the application-wide context instead of the one passed in, so the factory does not
        // retain a shorter-lived context.
        this.context = context.getApplicationContext();
        this.dispatch = dispatch;
        this.store = store;
        this.filesDir = filesDir;
    }

    public final Evaluator createPipeline(Config config, Container container) {
        return new Evaluator(this.context, this.filesDir, config, container, this.dispatch, this.store);
    }
}
