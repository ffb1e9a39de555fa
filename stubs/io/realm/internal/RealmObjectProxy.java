// Stand-in for Realm's io.realm.internal.RealmObjectProxy (ProGuard name e.a.a.q).
package io.realm.internal;

public interface RealmObjectProxy extends e.a.a.q {
}
