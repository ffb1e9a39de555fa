/*
 * Looks up a variable by the string form of its first argument in the store's runtime variables
 * and returns it wrapped as a script value. When the lookup yields null, an optional second
 * argument is used instead.
 */
package app.tags.eval;

import android.content.Context;

public final class ValueLookupFunction extends NativeFunction {
    public final ValueStore macroStore;

    public ValueLookupFunction(Context context, ValueStore store) {
        this.macroStore = store;
    }

    @Override
    public final ScriptValue<?> call(SymbolScope scope, ScriptValue<?>... args) {
        if (!(args.length > 0)) {
            throw new IllegalArgumentException();
        }
        String key = ValueConversions.asString(args[0]);
        // The store must be a DefaultValueStore; the cast fails for any other implementation.
        Object value = ((DefaultValueStore) this.macroStore).runtime.variables.toMap().get(key);
        if (value == null && args.length > 1) {
            value = args[1];
        }
        return Values.wrap(value);
    }
}
