package app.helpers;

import io.realm.Realm;
import io.realm.RealmQuery;

public class RealmHelper {

    public static <E> RealmQuery<E> where(Realm realm, Realm target, Class<E> clazz) {
        realm.checkIfValid();
        return new RealmQuery<>(target, clazz);
    }
}
