// Stand-in for the Tag Manager script runtime's number value (Play services internal.gtm).
package app.tags.eval;

public final class NumberValue extends ScriptValue<Double> {
    public NumberValue(double value) {
        super(value);
    }
}
