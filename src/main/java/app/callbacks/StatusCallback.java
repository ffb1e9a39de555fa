/*
 * Listener that receives a result typed only as Object.
 */
package app.callbacks;

public interface StatusCallback {

    void onResult(Object result);
}
