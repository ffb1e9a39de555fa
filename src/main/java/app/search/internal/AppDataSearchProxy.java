/*
 * Client-side proxy that marshals a query into a Parcel and sends it as transaction code 1 to the
 * remote search binder through the shared transact helper.
 */
package app.search.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AppDataSearchProxy extends BinderProxyBase implements AppDataSearchService {
    public AppDataSearchProxy(IBinder remote) {
        super(remote, "com.google.android.gms.appdatasearch.internal.ILightweightAppDataSearch");
    }

    public final void queryIndex(AppDataSearchCallbacks callbacks, String query, DocumentSection[] sections) throws RemoteException {
        Parcel data = Parcel.obtain();
        // The interface token goes first; after it come the callback binder, a string slot and the
        // section array, in that fixed order.
        data.writeInterfaceToken(descriptor);
        Codecs.writeStrongBinder(data, callbacks);
        data.writeString(null);
        data.writeTypedArray(sections, 0);
        // transact recycles data afterwards, so the parcel is not touched again here.
        transact(1, data);
    }
}
