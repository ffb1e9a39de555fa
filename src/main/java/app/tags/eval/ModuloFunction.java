/*
 * Computes the floating-point remainder of two arguments after converting each to a number. It
 * returns NaN for a NaN operand, an infinite dividend or a zero divisor. Otherwise the result
 * takes the dividend's sign, so -7 mod 3 gives -1 and 5 mod infinity gives 5.
 */
package app.tags.eval;

public final class ModuloFunction extends NativeFunction {
    @Override
    public final ScriptValue<?> call(SymbolScope scope, ScriptValue<?>... args) {
        if (args.length != 2) {
            throw new IllegalArgumentException();
        }
        double dividend = ValueConversions.toNumber(args[0]);
        double divisor = ValueConversions.toNumber(args[1]);
        if (!Double.isNaN(dividend) && !Double.isNaN(divisor)) {
            if (Double.isInfinite(dividend) || divisor == 0.0d) {
                return new NumberValue(Double.NaN);
            }
            if (!Double.isInfinite(dividend) && Double.isInfinite(divisor)) {
                return new NumberValue(dividend);
            }
            // A zero dividend is returned unchanged, so -0.0 keeps its sign.
            if (dividend == 0.0d && divisor != 0.0d && !Double.isInfinite(divisor)) {
                return new NumberValue(dividend);
            }
            return new NumberValue(dividend % divisor);
        }
        return new NumberValue(Double.NaN);
    }
}
