// Stand-in for Play services' BaseImplementation: only the ResultHolder type (what receives a call's result).
package app.common.api.internal;

public final class BaseImplementation {
    public interface ResultHolder<T> {
    }
}
