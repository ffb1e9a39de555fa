// Stand-in for Play services' GmsClient: base of a client of a remote Play services service.
package app.common.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import app.common.api.ApiClient;

public abstract class RemoteServiceClient {
    public final Context context;
    public final Looper looper;
    public final int serviceId;
    public final ClientSettings settings;
    public final ApiClient.ConnectionCallbacks connectionCallbacks;
    public final ApiClient.OnConnectionFailedListener connectionFailedListener;

    public RemoteServiceClient(Context context, Looper looper, int serviceId, ClientSettings settings,
                               ApiClient.ConnectionCallbacks connectionCallbacks,
                               ApiClient.OnConnectionFailedListener connectionFailedListener) {
        this.context = context;
        this.looper = looper;
        this.serviceId = serviceId;
        this.settings = settings;
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = connectionFailedListener;
    }

    public abstract IInterface asInterface(IBinder binder);

    public abstract int getMinApkVersion();

    public abstract String getServiceAction();

    public abstract String getInterfaceDescriptor();
}
