// Stand-in for Play services' GoogleApiClient: only the listener types a service client is built with.
package app.common.api;

public abstract class ApiClient {
    public interface ConnectionCallbacks {
    }

    public interface OnConnectionFailedListener {
    }
}
