// Stand-in for Realm's io.realm.RealmList: an unmanaged list of model objects (plain ArrayList).
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {

    public E first() {
        if (isEmpty()) throw new IndexOutOfBoundsException("The list is empty.");
        return get(0);
    }
}
