// Stand-in for the iterator of protobuf-lite's UnmodifiableLazyStringList (shaded in Play services): walks
// the wrapped list; remove() is refused (Iterator's default).
package app.search.internal;

import java.util.Iterator;

public final class ReadOnlyStringIterator implements Iterator<String> {
    private final Iterator<?> iterator;

    public ReadOnlyStringIterator(ReadOnlyStringList list) {
        this.iterator = ReadOnlyStringList.unwrap(list).iterator();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public String next() {
        return (String) iterator.next();
    }
}
