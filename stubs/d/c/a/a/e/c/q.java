// Stand-in for Play services' Preconditions under its ProGuard name d.c.a.a.e.c.q: checkNotNull.
package d.c.a.a.e.c;

public class q {

    public static <T> T a(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    public static <T> T a(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }
}
