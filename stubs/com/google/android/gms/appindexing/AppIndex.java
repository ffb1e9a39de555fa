// Stand-in for Play services App Indexing's AppIndex: its API and AppIndexApi.
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.Api;

public class AppIndex {
    public static final Api API = new Api(new Api.BaseClientBuilder());
    public static final AppIndexApi AppIndexApi = new app.search.internal.AppIndexApiImpl();
}
