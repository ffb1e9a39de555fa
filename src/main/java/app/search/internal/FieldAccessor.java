/*
 * Abstract per-field access: get reads part of a message, set acts on the message alone.
 */
package app.search.internal;

public abstract class FieldAccessor<T, B> {
    public abstract T get(Object message);

    public abstract void set(Object message);
}
