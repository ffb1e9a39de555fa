// Stand-in for Realm's io.realm.RealmResults (ProGuard package): deleteAllFromRealm and sort by a Realm column.
package app.aviso.realm;

import io.realm.Sort;

import java.util.List;

public class RealmResults<T> extends w<T> {

    public RealmResults(List<T> items) {
        super(items);
    }

    public boolean deleteAllFromRealm() { return a(); }

    public RealmResults<T> sort(String column, Sort sort) {
        return (RealmResults<T>) a(column, sort == Sort.DESCENDING ? O.DESCENDING : O.ASCENDING);
    }
}
