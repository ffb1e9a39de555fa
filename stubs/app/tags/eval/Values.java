// Stand-in for the Tag Manager script runtime's wrapping of Java values (Play services internal.gtm).
package app.tags.eval;

import java.util.List;

public final class Values {
    public static ScriptValue<?> wrap(Object value) {
        if (value instanceof ScriptValue) {
            return (ScriptValue<?>) value;
        }
        if (value instanceof Number) {
            return new NumberValue(((Number) value).doubleValue());
        }
        if (value instanceof List) {
            ListValue list = new ListValue();
            for (Object element : (List<?>) value) {
                list.values.add(wrap(element));
            }
            return list;
        }
        return new ScriptValue<>(value);
    }
}
