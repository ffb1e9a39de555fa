// Stand-in for Play services' GoogleApiClient: connect / disconnect; no Play services to reach here.
package com.google.android.gms.common.api;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class GoogleApiClient {
    private boolean connected;

    public void connect() {
        connected = true;
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public static class Builder {
        /** the APIs asked for, with their options */
        public final Map<Api, Object> apis = new HashMap<>();
        public final Set<Object> requiredScopes = new HashSet<>();
        public final Set<Object> allScopes = new HashSet<>();

        public Builder(Context context) {
        }

        public GoogleApiClient build() {
            return new GoogleApiClient();
        }
    }
}
