// Stand-in for Google Analytics' service host (Play services analytics internals): its context and monitor.
package app.tags.eval;

import android.content.Context;
import android.util.Log;

public final class ServiceHost {
    public final Context context;
    public final Monitor monitor;

    public ServiceHost(Context context, Monitor monitor) {
        this.context = context;
        this.monitor = monitor;
    }

    public static void checkInitialized(Monitor monitor) {
        if (monitor == null) {
            throw new IllegalStateException("Analytics service not initialized");
        }
    }

    public static final class Monitor {
        public void logWarning(String message) {
            Log.w("GAv4", message);
        }
    }
}
