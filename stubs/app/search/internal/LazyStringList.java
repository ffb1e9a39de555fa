// Stand-in for protobuf-lite's LazyStringList (shaded in Play services): a list of strings whose elements may
// still be held as bytes.
package app.search.internal;

import java.util.List;

public interface LazyStringList extends List {
    LazyStringList asReadOnly();

    void addBytes(ByteString value);

    Object getRaw(int index);

    List<?> getUnderlyingList();
}
