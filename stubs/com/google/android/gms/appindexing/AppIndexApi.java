// Stand-in for Play services App Indexing's AppIndexApi (implemented by app.search.internal.AppIndexApiImpl).
package com.google.android.gms.appindexing;

public interface AppIndexApi {
}
