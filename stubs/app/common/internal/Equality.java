// Stand-in for Play services' Objects (common.internal): null-safe equality.
package app.common.internal;

public final class Equality {
    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
