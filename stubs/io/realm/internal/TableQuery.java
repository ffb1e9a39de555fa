// Stand-in for Realm's io.realm.internal.TableQuery: the native side of a RealmQuery; a condition added
// here filters that query.
package io.realm.internal;

import io.realm.internal.fields.FieldDescriptor;
import io.realm.RealmQuery;

public class TableQuery {

    public long nativePtr;
    public boolean queryValidated = true;
    private final RealmQuery<?> owner;

    public TableQuery(RealmQuery<?> owner) {
        this.owner = owner;
    }

    public void nativeGreater(long ptr, long[] columnIndices, long[] tablePointers, long value) {
        owner.greaterThan(FieldDescriptor.name(columnIndices[0]), value);
    }
}
