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
        Object obj = ((DefaultValueStore) this.macroStore).runtime.variables.toMap().get(key);
        if (obj == null && args.length > 1) {
            obj = args[1];
        }
        return Values.wrap(obj);
    }
}
