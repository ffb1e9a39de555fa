// Stand-in for a value of the Tag Manager script runtime (Play services internal.gtm): wraps a Java value;
// a null value is "undefined".
package app.tags.eval;

public class ScriptValue<T> {
    public static final ScriptValue<Object> UNDEFINED = new ScriptValue<>(null);

    public final T value;

    public ScriptValue(T value) {
        this.value = value;
    }
}
