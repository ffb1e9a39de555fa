// Stand-in for protobuf-lite's UnknownFieldSetLite (second shaded copy in Play services): fields kept by tag
// in the order read, until made read-only.
package app.tags.eval;

import java.util.ArrayList;
import java.util.List;

public final class UnknownFieldSet {
    public final List<Integer> tags = new ArrayList<>();
    public final List<Object> values = new ArrayList<>();
    public boolean mutable = true;

    public static UnknownFieldSet newInstance() {
        return new UnknownFieldSet();
    }

    public void storeField(int tag, Object value) {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
        tags.add(tag);
        values.add(value);
    }

    public void makeReadOnly() {
        mutable = false;
    }
}
