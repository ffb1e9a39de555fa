/*
 * Iterates map entries and wraps those whose value is a LazyMessageBase in a LazyFieldEntry, so
 * callers see the held message instead of the holder; other entries pass through unchanged.
 */
package app.search.internal;

import java.util.Iterator;
import java.util.Map;

public final class LazyEntryIterator<K> implements Iterator {
    public Iterator<Map.Entry<K, Object>> iterator;

    public LazyEntryIterator(Iterator<Map.Entry<K, Object>> iterator) {
        this.iterator = iterator;
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        Map.Entry<K, Object> entry = iterator.next();
        return entry.getValue() instanceof LazyMessageBase ?
                new LazyFieldEntry(entry, null) :
                entry;
    }

    @Override
    public final void remove() {
        // Delegates, so the current entry is removed from the underlying collection.
        iterator.remove();
    }
}
