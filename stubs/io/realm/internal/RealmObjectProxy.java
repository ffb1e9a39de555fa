// Stand-in for Realm's io.realm.internal.RealmObjectProxy: what a managed model object offers Realm.
package io.realm.internal;

import io.realm.ProxyState;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
    ProxyState realmGet$proxyState();
}
