// Stand-in for Realm's io.realm.internal.Row: an object's row, its table and index there.
package io.realm.internal;

public interface Row {
    Table getTable();
    long getIndex();
}
