// Stand-in for the Tag Manager script runtime's type conversions (Play services internal.gtm), JavaScript-like.
package app.tags.eval;

public final class ValueConversions {
    public static double toNumber(ScriptValue<?> value) {
        Object v = value == null ? null : value.value;
        if (v instanceof Number) {
            return ((Number) v).doubleValue();
        }
        if (v instanceof Boolean) {
            return (Boolean) v ? 1 : 0;
        }
        if (v instanceof String) {
            String text = ((String) v).trim();
            if (text.isEmpty()) {
                return 0;
            }
            try {
                return Double.parseDouble(text);
            } catch (NumberFormatException e) {
                return Double.NaN;
            }
        }
        return Double.NaN;
    }

    public static String asString(ScriptValue<?> value) {
        Object v = value == null ? null : value.value;
        if (v == null) {
            return "undefined";
        }
        if (v instanceof Double) {
            double d = (Double) v;
            if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 1e21) {
                return String.valueOf((long) d);
            }
        }
        return String.valueOf(v);
    }
}
