/*
 * Abstract MessageLite base adding a final getSize method.
 */
package app.search.internal;

public abstract class MessageBase implements MessageLite {
    public final int getSize() {
        throw new NullPointerException();
    }
}
