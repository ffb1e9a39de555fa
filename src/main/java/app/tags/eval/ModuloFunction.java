package app.tags.eval;

public final class ModuloFunction extends NativeFunction {
    @Override
    public final ScriptValue<?> call(SymbolScope scope, ScriptValue<?>... args) {
        if (args.length != 2) {
            throw new IllegalArgumentException();
        }
        double b = ValueConversions.toNumber(args[0]);
        double b2 = ValueConversions.toNumber(args[1]);
        if (!Double.isNaN(b) && !Double.isNaN(b2)) {
            if (Double.isInfinite(b) || b2 == 0.0d) {
                return new NumberValue(Double.NaN);
            }
            if (!Double.isInfinite(b) && Double.isInfinite(b2)) {
                return new NumberValue(b);
            }
            if (b == 0.0d && b2 != 0.0d && !Double.isInfinite(b2)) {
                return new NumberValue(b);
            }
            return new NumberValue(b % b2);
        }
        return new NumberValue(Double.NaN);
    }
}
