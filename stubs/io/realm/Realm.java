// Stand-in for Realm's io.realm.Realm: an in-memory store of the real model objects (one list per class,
// insertion order) with synchronous write transactions; one instance, getDefaultInstance().
package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {

    public interface Transaction {
        void execute(Realm realm);
    }

    private static final Realm instance = new Realm();

    public static Realm getDefaultInstance() { return instance; }

    public static void init(Context context) { getDefaultInstance(); }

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

    public <E> RealmQuery<E> where(Class<E> cls) { return new RealmQuery<>(this, cls); }

    /** Removes every object of the class. */
    public void delete(Class<?> cls) {
        synchronized (store) { rows(cls).clear(); }
    }

    public void executeTransaction(Transaction transaction) {
        synchronized (writeLock) { transaction.execute(this); }
    }

    public void checkIfValid() {}

    public void refresh() {}

    /** Releases this instance; the in-memory store holds nothing to release. */
    public void close() {}
}
