// Stand-in for Realm's io.realm.internal.RealmObjectProxy under its ProGuard name:
// q() = realm$injectObjectContext, p() = realmGet$proxyState.
package e.a.a;

public interface q {
    void q();
    app.aviso.realm.ProxyState p();
}
