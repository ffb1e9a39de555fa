// Stand-in for Realm's io.realm.Realm under its ProGuard name: the one concrete in-memory realm.
package app.aviso.realm;

public class Realm extends y {

    private static final Realm instance = new Realm();

    public static Realm getInstance() { return instance; }
}
