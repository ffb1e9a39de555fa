// Stand-in for the Realm-generated proxy interface of Card (ProGuard name): its column getters.
package app.aviso.realm;

public interface ba {
    String C();
    Boolean F();
    String P();
    int T();
    String a();
    String b();
    Boolean c();
    int f();
    int l();
    String ha();
    String e();
    int v();
    String n();
    String i();
    String h();
    String o();
}
