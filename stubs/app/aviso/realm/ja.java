// Stand-in for the Realm-generated proxy interface of Person (ProGuard name): its column getters.
package app.aviso.realm;

public interface ja {
    String ba();
    String x();
    int E();
    Boolean pa();
    int ga();
    String K();
    String z();
    String N();
}
