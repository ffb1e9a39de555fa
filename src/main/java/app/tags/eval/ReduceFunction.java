/*
 * Folds a list into one value by calling a script function with the accumulator, the element, its
 * index as a number and the list, once for each present element in index order. An optional third
 * argument seeds the accumulator. Without it, the first present element seeds it and folding
 * starts after that element. Reducing [1, 2, 3] with addition and no seed gives 1, then 3, then 6.
 */
package app.tags.eval;

import java.util.List;

import app.common.checks.Checks;

public final class ReduceFunction extends NativeFunction {
    @Override
    public final ScriptValue<?> call(SymbolScope scope, ScriptValue<?>... args) {
        Checks.checkNotNull(args);
        if (!(args.length == 2 || args.length == 3)) {
            throw new IllegalArgumentException();
        }
        if (!(args[0] instanceof ListValue)) {
            throw new IllegalArgumentException();
        }
        if (!(args[1] instanceof FunctionValue)) {
            throw new IllegalArgumentException();
        }
        ListValue list = (ListValue) args[0];
        FunctionValue function = (FunctionValue) args[1];
        List elements = list.values;
        int size = elements.size();
        ScriptValue accumulator;
        int i;
        if (args.length != 3) {
            // Without a seed an empty list has nothing to start from, so it throws
            // IllegalStateException.
            if (!(size > 0)) {
                throw new IllegalStateException();
            }
            accumulator = list.get(0);
            // start from the first element that is present
            int first = 0;
            // Skips absent slots; if none is present, first reaches size and the check below
            // throws.
            while (true) {
                if (first >= size) {
                    i = 1;
                    break;
                }
                if (list.has(first)) {
                    accumulator = list.get(first);
                    i = first + 1;
                    break;
                }
                first++;
            }
            if (!(first < size)) {
                throw new IllegalStateException();
            }
        } else {
            accumulator = args[2];
            i = 0;
        }
        // size is fixed before the loop, so elements the callback adds are not visited, while
        // rereading the list's size stops the loop if the callback shrinks it.
        for (; i < size && i < list.values.size(); i++) {
            if (list.has(i)) {
                accumulator = function.implementation.invoke(scope, accumulator, (ScriptValue) elements.get(i), new NumberValue((double) i), list);
            }
        }
        return accumulator;
    }
}
