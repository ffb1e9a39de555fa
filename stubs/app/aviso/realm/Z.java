// Stand-in for the Realm-generated proxy interface of Task (ProGuard name): its column getters.
package app.aviso.realm;

public interface Z {
    String a();
    int f();
    String e();
    int l();
    String o();
    int m();
    Boolean c();
    String i();
    String h();
    String b();
}
