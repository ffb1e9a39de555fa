/*
 * Accessor for a GeneratedMessage's unknownFields: get returns the set, and set calls
 * makeImmutable on it.
 */
package app.search.internal;

public final class UnknownFieldAccessor extends FieldAccessor {
    @Override
    public final Object get(Object message) {
        return ((GeneratedMessage) message).unknownFields;
    }

    @Override
    public final void set(Object message) {
        ((GeneratedMessage) message).unknownFields.makeImmutable();
    }
}
