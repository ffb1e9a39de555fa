// Stand-in for Realm's RealmResults under its ProGuard name: first(), a() = deleteAllFromRealm,
// a(boolean, T) = first-or-default.
package app.aviso.realm;

import java.util.List;

public class w<T> extends L<T> {

    public w(List<T> items) {
        super(items);
    }

    public T first() {
        if (items.isEmpty()) throw new IndexOutOfBoundsException("No results were found.");
        return items.get(0);
    }

    public T a(boolean shouldThrow, T defaultValue) {
        if (items.isEmpty() && !shouldThrow) return defaultValue;
        return first();
    }

    public boolean a() {
        if (items.isEmpty()) return false;
        for (T item : items) io.realm.Realm.remove(item);
        items.clear();
        return true;
    }
}
