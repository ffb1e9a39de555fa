// Stand-in for Realm's io.realm.Realm: an in-memory store of the real model objects (one list per class,
// insertion order) with synchronous write transactions. app.aviso.realm.y and app.aviso.realm.Realm are its
// ProGuard names; the single instance is app.aviso.realm.Realm.getInstance().
package io.realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class Realm {

    /** One transaction type for the three override styles the code uses: a(y), execute(io.realm.Realm), execute(app.aviso.realm.Realm). */
    public interface Transaction {
        default void a(app.aviso.realm.y realm) { execute((Realm) realm); }
        default void execute(Realm realm) { if (realm instanceof app.aviso.realm.Realm) execute((app.aviso.realm.Realm) realm); }
        default void execute(app.aviso.realm.Realm realm) {}
    }

    /** The store; every read or change of it holds its lock. */
    public static final Map<Class<?>, List<Object>> store = new HashMap<>();
    private static final Object writeLock = new Object();

    /** The live list of a class's objects (hold the store's lock while using it). */
    public static List<Object> rows(Class<?> cls) {
        synchronized (store) { return store.computeIfAbsent(cls, k -> new ArrayList<>()); }
    }

    /** Removes one object from the store, by identity. */
    public static void remove(Object object) {
        synchronized (store) {
            List<Object> rows = rows(object.getClass());
            for (int i = 0; i < rows.size(); i++) if (rows.get(i) == object) { rows.remove(i); return; }
        }
    }

    /** Test hook: empties the whole store. */
    public static void resetStore() {
        synchronized (store) { store.clear(); }
    }

    public <E> E createObject(Class<E> cls) {
        try {
            E object = cls.getDeclaredConstructor().newInstance();
            synchronized (store) { rows(cls).add(object); }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + cls.getName(), e);
        }
    }

    public <E> E a(Class<E> cls) { return createObject(cls); }

    public <E> RealmQuery<E> where(Class<E> cls) { return new RealmQuery<>(this, cls); }

    public <E> RealmQuery<E> b(Class<E> cls) { return where(cls); }

    /** delete(Class): removes every object of the class. */
    public void c(Class<?> cls) {
        synchronized (store) { rows(cls).clear(); }
    }

    public void executeTransaction(Transaction transaction) {
        synchronized (writeLock) { transaction.a((app.aviso.realm.y) this); }
    }

    public void execute(Transaction transaction) { executeTransaction(transaction); }

    public void a(Transaction transaction) { executeTransaction(transaction); }

    public void checkIfValid() {}

    public void k() {}

    public void refresh() {}

    /** Releases this instance; the in-memory store holds nothing to release. */
    public void close() {}
}
