package app.search.internal;

import android.os.IInterface;

/**
 * Represents remote interface for AppDataSearch service.
 */
public interface AppDataSearchService extends IInterface {
}
