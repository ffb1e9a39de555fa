// Stand-in for the Tag Manager script runtime's array value (Play services internal.gtm): a list whose
// missing elements (holes) are null.
package app.tags.eval;

import java.util.ArrayList;
import java.util.List;

public final class ListValue extends ScriptValue<List<ScriptValue<?>>> {
    public final List<ScriptValue<?>> values;

    public ListValue() {
        super(new ArrayList<ScriptValue<?>>());
        this.values = value;
    }

    public void ensureSize(int size) {
        while (values.size() < size) {
            values.add(null);
        }
    }

    public void set(int index, ScriptValue<?> element) {
        ensureSize(index + 1);
        values.set(index, element);
    }

    public boolean has(int index) {
        return index >= 0 && index < values.size() && values.get(index) != null;
    }

    public ScriptValue<?> get(int index) {
        return has(index) ? values.get(index) : ScriptValue.UNDEFINED;
    }
}
