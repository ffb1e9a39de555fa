// Stand-in for Realm's RealmList under its ProGuard name.
package app.aviso.realm;

import io.realm.RealmList;

public class E<T> extends RealmList<T> {

    public T first() {
        if (isEmpty()) throw new IndexOutOfBoundsException("The list is empty.");
        return get(0);
    }
}
