// Stand-in for Realm's io.realm.internal.Table: the store's list of one model class; rows are list indexes.
package io.realm.internal;

import io.realm.Realm;

import java.util.List;

public class Table {

    public long nativePtr;
    private final Class<?> cls;

    public Table(Class<?> cls) {
        this.cls = cls;
    }

    /** Index of an object in the table, by identity; -1 if it is not stored. */
    public long indexOf(Object object) {
        synchronized (Realm.store) {
            List<Object> rows = Realm.rows(cls);
            for (int i = 0; i < rows.size(); i++) if (rows.get(i) == object) return i;
        }
        return -1;
    }

    /** Every table here is writable. */
    public void checkImmutable() {}

    /** Deletes a row: the last row takes its place. */
    public void nativeMoveLastOver(long tablePtr, long rowIndex) {
        synchronized (Realm.store) {
            List<Object> rows = Realm.rows(cls);
            Object last = rows.remove(rows.size() - 1);
            if (rowIndex < rows.size()) rows.set((int) rowIndex, last);
        }
    }
}
