package app.search.internal;

public abstract class LazyMessageBase extends LazyFieldHolder {
    public static Message getDefaultInstance() {
        throw new NoSuchMethodError();
    }
}
