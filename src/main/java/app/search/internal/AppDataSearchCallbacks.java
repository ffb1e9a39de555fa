package app.search.internal;

import android.os.IInterface;

/**
 * Callbacks from the AppDataSearch service.
 */
public interface AppDataSearchCallbacks extends IInterface {
}
