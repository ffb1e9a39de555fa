// Stand-in for Play services' Api: an API with its client builder.
package com.google.android.gms.common.api;

import java.util.Collections;
import java.util.List;

public class Api {

    public static class BaseClientBuilder {
        /** App Indexing implies no scopes */
        public List<Object> getImpliedScopes(Object options) {
            return Collections.emptyList();
        }
    }

    public final BaseClientBuilder mClientBuilder;

    public Api(BaseClientBuilder clientBuilder) {
        this.mClientBuilder = clientBuilder;
    }
}
