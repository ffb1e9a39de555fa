// Stand-in for a built-in function of the Tag Manager script runtime (Play services internal.gtm).
// invoke is the name FunctionValue's callers use for the same call.
package app.tags.eval;

public abstract class NativeFunction {
    public abstract ScriptValue<?> call(SymbolScope scope, ScriptValue<?>... args);

    public final ScriptValue<?> invoke(SymbolScope scope, ScriptValue<?>... args) {
        return call(scope, args);
    }
}
