/*
 * List iterator for a ReadOnlyStringList that walks the wrapped list directly, reached through
 * unwrap, and rejects every change. Movement and index queries delegate to the wrapped iterator,
 * while remove, set and add always throw UnsupportedOperationException.
 */
package app.search.internal;

import java.util.ListIterator;

public final class ReadOnlyListIterator implements ListIterator {
    public ListIterator<String> iterator;
    /**
     * Kept from construction only; the current position is tracked by the wrapped iterator.
     */
    public final int index;
    public final ReadOnlyStringList outer;

    public ReadOnlyListIterator(ReadOnlyStringList outer, int index) {
        this.outer = outer;
        this.index = index;
        // Index 0 starts before the first element and an index equal to size starts after the
        // last.
        this.iterator = ReadOnlyStringList.unwrap(outer).listIterator(index);
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        return this.iterator.next();
    }

    @Override
    public final boolean hasPrevious() {
        return this.iterator.hasPrevious();
    }

    @Override
    public final Object previous() {
        return this.iterator.previous();
    }

    @Override
    public final int nextIndex() {
        return this.iterator.nextIndex();
    }

    @Override
    public final int previousIndex() {
        return this.iterator.previousIndex();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }
}
