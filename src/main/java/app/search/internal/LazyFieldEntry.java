/*
 * Map entry view over a lazy holder: the key passes through, getValue reads the holder's value
 * field, and setValue swaps in a new message.
 */
package app.search.internal;

import java.util.Map;

public final class LazyFieldEntry<K> implements Map.Entry<K, Object> {
    @Override
    public final K getKey() {
        return entry.getKey();
    }

    @Override
    public final Object getValue() {
        if (entry.getValue() != null) {
            // Reads the field directly, so a holder that so far has only bytes yields null here.
            return entry.getValue().value;
        }
        return null;
    }

    @Override
    public final Object setValue(Object value) {
        if (!(value instanceof MessageLite)) {
            throw new IllegalArgumentException("LazyField now only used for MessageSet, and the value of MessageSet must be an instance of MessageLite");
        }
        LazyFieldHolder field = entry.getValue();
        // exchangeValue also clears the holder's cached bytes and returns the previous message,
        // which becomes setValue's result.
        return field.exchangeValue((MessageLite) value);
    }

    public Map.Entry<K, LazyMessageBase> entry;

    public LazyFieldEntry(Map.Entry entry, ExtensionRegistry emptyRegistry) {
        this.entry = entry;
    }
}
