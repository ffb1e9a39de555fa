package helpers;

import io.realm.Realm;
import io.realm.RealmQuery;

public class RealmHelper {

    public static <E> RealmQuery<E> createQuery(Realm realm, Realm target, Class<E> clazz) {
        realm.checkIfValid();
        return new RealmQuery<>(target, clazz);
    }

    public static <E> RealmQuery<E> query(Realm realm, Realm target, Class<E> clazz) {
        return createQuery(realm, target, clazz);
    }
}
