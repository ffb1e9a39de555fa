/*
 * Listener receiving an untyped payload object, which receivers must cast themselves.
 */
package app.callbacks;

public interface PayloadCallback {

    void onResult(final Object payload);
}
