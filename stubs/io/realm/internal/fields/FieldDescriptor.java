// Stand-in for Realm's io.realm.internal.fields.FieldDescriptor: a field's column indices; an index names the
// column.
package io.realm.internal.fields;

import java.util.ArrayList;
import java.util.List;

public class FieldDescriptor {

    private static final List<String> names = new ArrayList<>();
    private final long index;

    public FieldDescriptor(String column) {
        synchronized (names) {
            if (!names.contains(column)) names.add(column);
            index = names.indexOf(column);
        }
    }

    /** The column an index stands for. */
    public static String name(long index) {
        synchronized (names) { return names.get((int) index); }
    }

    public long[] getColumnIndices() { return new long[]{index}; }

    public long[] getNativeTablePointers() { return new long[]{0}; }
}
