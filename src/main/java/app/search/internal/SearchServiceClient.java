/*
 * Remote service client for the lightweight search index: it supplies the intent action, the
 * interface descriptor and a minimum service version, and turns a connected binder into an
 * AppDataSearchService.
 */
package app.search.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import app.common.api.ApiClient;
import app.common.internal.ClientSettings;
import app.common.internal.RemoteServiceClient;

public final class SearchServiceClient extends RemoteServiceClient {
    public SearchServiceClient(Context context, Looper looper, ClientSettings settings, ApiClient.ConnectionCallbacks callbacks, ApiClient.OnConnectionFailedListener listener) {
        super(context, looper, 19, settings, callbacks, listener);
    }

    @Override
    public final IInterface asInterface(IBinder binder) {
        // No binder yields no interface, so callers get null.
        if (binder == null) {
            return null;
        }
        // A binder in this process returns its local implementation, which is used directly with
        // no marshalling; any other binder is wrapped in AppDataSearchProxy.
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.appdatasearch.internal.ILightweightAppDataSearch");
        if (localInterface instanceof AppDataSearchService) {
            return (AppDataSearchService) localInterface;
        }
        return new AppDataSearchProxy(binder);
    }

    @Override
    public final int getMinApkVersion() {
        return 12600000;
    }

    @Override
    public final String getServiceAction() {
        return "com.google.android.gms.icing.LIGHTWEIGHT_INDEX_SERVICE";
    }

    @Override
    public final String getInterfaceDescriptor() {
        // Same string as the lookup in asInterface and the proxy's descriptor; keep all three in
        // step.
        return "com.google.android.gms.appdatasearch.internal.ILightweightAppDataSearch";
    }
}
