// Stand-in for Play services' Preconditions (common.internal), as the bundled library code calls it.
package app.common.checks;

public final class Checks {
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
