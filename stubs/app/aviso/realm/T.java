// Stand-in for the Realm-generated proxy interface of Proceso (ProGuard name): its column getters.
package app.aviso.realm;

public interface T {
    int J();
    String a();
    String b();
    Boolean c();
    String e();
    int f();
    int m();
    String r();
}
