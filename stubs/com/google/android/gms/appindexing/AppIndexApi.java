// Stand-in for Play services App Indexing's AppIndexApi (implemented by app.search.internal.i_2).
package com.google.android.gms.appindexing;

public interface AppIndexApi {
}
