// Stand-in for Realm's io.realm.RealmObject, base of the models. It also plays RealmObjectProxy:
// realmGet$proxyState() gives the object's proxy state, whose row points at the object's place in the store.
package io.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

public abstract class RealmObject implements RealmObjectProxy {

    @Override
    public void realm$injectObjectContext() {}

    @Override
    public ProxyState realmGet$proxyState() {
        ProxyState state = new ProxyState();
        state.realm = Realm.getDefaultInstance();
        if (new Table(getClass()).indexOf(this) >= 0) {
            final RealmObject object = this;
            state.row = new Row() {
                @Override public Table getTable() { return new Table(object.getClass()); }
                @Override public long getIndex() { return getTable().indexOf(object); }
            };
        }
        return state;
    }
}
