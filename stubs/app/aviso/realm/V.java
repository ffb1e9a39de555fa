// Stand-in for the Realm-generated proxy interface of Resolucion (ProGuard name): its column getters.
package app.aviso.realm;

public interface V {
    String M();
    String a();
    String b();
    Boolean c();
    int ia();
    String ma();
}
