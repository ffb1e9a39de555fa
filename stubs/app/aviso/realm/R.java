// Stand-in for the Realm-generated proxy interface of Notificacion (ProGuard name): its column getters.
package app.aviso.realm;

import java.util.Date;

public interface R {
    String A();
    String L();
    String X();
    int Y();
    int d();
    String g();
    Date j();
    String s();
}
