// Stand-in for the Realm-generated proxy interface of Property (ProGuard name): its column getters.
package app.aviso.realm;

public interface da {
    String n();
    int Z();
    String a();
    String Q();
    String r();
    String b();
}
