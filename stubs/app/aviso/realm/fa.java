// Stand-in for the Realm-generated proxy interface of Segment (ProGuard name): its column getters.
package app.aviso.realm;

public interface fa {
    String g();
    int d();
    int da();
    String s();
}
