/*
 * Base for binder proxies that keeps the remote binder and its descriptor, and runs one blocking
 * call that rethrows remote exceptions and recycles both parcels.
 */
package app.search.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderProxyBase implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public BinderProxyBase(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public final void transact(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 make a two-way call that waits for the reply; readException then rethrows
            // any exception the remote side wrote into it.
            remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            // The caller's data parcel is recycled too, so callers give it up and must not reuse
            // it after transact.
            data.recycle();
            reply.recycle();
        }
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
