// Stand-in for Realm's ColumnInfo under its ProGuard name: a column's keys; a key names the column.
package app.aviso.realm.core.columns;

import java.util.ArrayList;
import java.util.List;

public class ColumnInfo {

    private static final List<String> names = new ArrayList<>();
    private final long key;

    public ColumnInfo(String column) {
        synchronized (names) {
            if (!names.contains(column)) names.add(column);
            key = names.indexOf(column);
        }
    }

    /** The column a key stands for. */
    public static String name(long key) {
        synchronized (names) { return names.get((int) key); }
    }

    public long[] getColumnKeys() { return new long[]{key}; }

    public long[] getTablePointers() { return new long[]{0}; }
}
