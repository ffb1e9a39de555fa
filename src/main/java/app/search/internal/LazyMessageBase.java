/*
 * Lazy holder subtype; LazyEntryIterator wraps map entries whose values are of this type.
 */
package app.search.internal;

public abstract class LazyMessageBase extends LazyFieldHolder {
    public static MessageLite getDefaultInstance() {
        throw new NoSuchMethodError();
    }
}
