// Stand-in for Realm's io.realm.ProxyState: the object's row and its realm.
package io.realm;

import io.realm.internal.Row;

public class ProxyState {
    public Row row;
    public Realm realm;
}
