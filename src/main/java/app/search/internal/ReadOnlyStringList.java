/*
 * Unmodifiable view over a LazyStringList: reads, size and raw access pass through to the wrapped
 * list, so later changes to it show through. Writes fail, since addBytes throws here and
 * AbstractList's default add, set and remove throw UnsupportedOperationException.
 */
package app.search.internal;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class ReadOnlyStringList extends AbstractList implements LazyStringList, RandomAccess {
    public final LazyStringList list;

    public ReadOnlyStringList(LazyStringList list) {
        this.list = list;
    }

    @Override
    public final LazyStringList asReadOnly() {
        // Already read-only, so it returns itself instead of wrapping again.
        return this;
    }

    @Override
    public final void addBytes(ByteString value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object getRaw(int index) {
        return list.getRaw(index);
    }

    @Override
    public final Object get(int index) {
        // Casts to String, so the wrapped get must return a String for every index.
        return (String) list.get(index);
    }

    @Override
    public final Iterator<String> iterator() {
        return new ReadOnlyStringIterator(this);
    }

    @Override
    public final ListIterator<String> listIterator(int index) {
        return new ReadOnlyListIterator(this, index);
    }

    @Override
    public final List<?> getUnderlyingList() {
        return list.getUnderlyingList();
    }

    @Override
    public final int size() {
        return list.size();
    }

    /**
     * Static accessor the list iterator uses to reach the wrapped list.
     */
    public static LazyStringList unwrap(ReadOnlyStringList instance) {
        return instance.list;
    }
}
