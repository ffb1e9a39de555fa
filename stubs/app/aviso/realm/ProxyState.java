// Stand-in for Realm's ProxyState under its ProGuard name: b = the object's row, c = its realm.
package app.aviso.realm;

public class ProxyState {
    public e.a.a.s b;
    public io.realm.Realm c;
}
