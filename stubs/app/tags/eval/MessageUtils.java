// Stand-in for protobuf-nano's InternalNano (shaded in Play services): equality and hash of repeated fields,
// where a null array counts as empty, and the lock for lazily made arrays.
package app.tags.eval;

import java.util.Arrays;

public final class MessageUtils {
    public static final Object LAZY_INIT_LOCK = new Object();

    public static boolean longArraysEqual(long[] a, long[] b) {
        return Arrays.equals(a == null ? WireFormat.EMPTY_LONG_ARRAY : a, b == null ? WireFormat.EMPTY_LONG_ARRAY : b);
    }

    public static int longArrayHash(long[] values) {
        return Arrays.hashCode(values == null ? WireFormat.EMPTY_LONG_ARRAY : values);
    }

    public static boolean objectArraysEqual(Object[] a, Object[] b) {
        return Arrays.equals(a == null ? new Object[0] : a, b == null ? new Object[0] : b);
    }

    public static int objectArrayHash(Object[] values) {
        return Arrays.hashCode(values == null ? new Object[0] : values);
    }
}
