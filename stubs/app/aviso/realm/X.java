// Stand-in for the Realm-generated proxy interface of Book (ProGuard name): its column getters.
package app.aviso.realm;

import java.util.Date;

public interface X {
    int d();
    String g();
    int la();
    String B();
    int W();
    String G();
    String O();
    Date j();
}
