// Stand-in for Realm's OrderedRealmCollection under its ProGuard name: a snapshot of query results;
// a(..) sorts by Realm column names into a new collection.
package app.aviso.realm;

import io.realm.RealmQuery;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class L<T> extends AbstractList<T> {

    protected final List<T> items;

    public L(List<T> items) {
        this.items = items;
    }

    @Override public T get(int index) { return items.get(index); }

    @Override public int size() { return items.size(); }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Comparator<Object> order(String column, O sort) {
        Comparator<Object> c = Comparator.comparing(o -> (Comparable) RealmQuery.valueOf(o, column),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        return sort == O.DESCENDING ? c.reversed() : c;
    }

    public L<T> a(String column, O sort) {
        List<T> sorted = new ArrayList<>(items);
        sorted.sort(order(column, sort));
        return new RealmResults<>(sorted);
    }

    public L<T> a(String column1, O sort1, String column2, O sort2) {
        List<T> sorted = new ArrayList<>(items);
        sorted.sort(order(column1, sort1).thenComparing(order(column2, sort2)));
        return new RealmResults<>(sorted);
    }
}
