// Stand-in for Realm's io.realm.RealmResults: a snapshot of query results; sort(..) sorts by Realm column names
// into new results.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {

    private final List<E> items;

    public RealmResults(List<E> items) {
        this.items = items;
    }

    @Override public E get(int index) { return items.get(index); }

    @Override public int size() { return items.size(); }

    public E first() {
        if (items.isEmpty()) throw new IndexOutOfBoundsException("No results were found.");
        return items.get(0);
    }

    public boolean deleteAllFromRealm() {
        if (items.isEmpty()) return false;
        for (E item : items) Realm.remove(item);
        items.clear();
        return true;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Comparator<Object> order(String column, Sort sort) {
        Comparator<Object> c = Comparator.comparing(o -> (Comparable) RealmQuery.valueOf(o, column),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        return sort == Sort.DESCENDING ? c.reversed() : c;
    }

    public RealmResults<E> sort(String column, Sort sort) {
        List<E> sorted = new ArrayList<>(items);
        sorted.sort(order(column, sort));
        return new RealmResults<>(sorted);
    }

    public RealmResults<E> sort(String column1, Sort sort1, String column2, Sort sort2) {
        List<E> sorted = new ArrayList<>(items);
        sorted.sort(order(column1, sort1).thenComparing(order(column2, sort2)));
        return new RealmResults<>(sorted);
    }
}
