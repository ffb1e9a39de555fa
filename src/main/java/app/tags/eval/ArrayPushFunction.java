/*
 * Appends each argument after the first to the list given first, in order, and returns the list's
 * new length as a number value; a missing or non-list first argument throws
 * IllegalArgumentException.
 */
package app.tags.eval;

import app.common.checks.Checks;

public final class ArrayPushFunction extends NativeFunction {
    @Override
    public final ScriptValue<?> call(SymbolScope scope, ScriptValue<?>... args) {
        Checks.checkNotNull(args);
        if (!(args.length > 0)) {
            throw new IllegalArgumentException();
        }
        if (!(args[0] instanceof ListValue)) {
            throw new IllegalArgumentException();
        }
        ListValue list = (ListValue) args[0];
        int length = list.values.size();
        // Grows the list once to fit every new item, so pushing two values onto a three-element
        // list asks for 3 + 2 = 5 slots, and 5 is returned.
        list.ensureSize(args.length + length - 1);
        for (int i = 1; i < args.length; i++) {
            list.set(length, args[i]);
            length++;
        }
        return new NumberValue((double) length);
    }
}
