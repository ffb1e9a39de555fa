// Stand-in for Realm's io.realm.RealmObject, base of the models. It also plays e.a.a.q (RealmObjectProxy):
// p() gives the object's proxy state, whose row points at the object's place in the store.
package io.realm;

import app.aviso.realm.ProxyState;
import io.realm.internal.Table;

public abstract class RealmObject implements e.a.a.q {

    @Override
    public void q() {}

    @Override
    public ProxyState p() {
        ProxyState state = new ProxyState();
        state.c = Realm.getDefaultInstance();
        if (new Table(getClass()).indexOf(this) >= 0) {
            final RealmObject object = this;
            state.b = new e.a.a.s() {
                @Override public Table k() { return new Table(object.getClass()); }
                @Override public long l() { return k().indexOf(object); }
            };
        }
        return state;
    }
}
