// Stand-in for the Realm-generated proxy interface of Post (ProGuard name): its column getters.
package app.aviso.realm;

import io.realm.RealmList;

import java.util.Date;

public interface ha {
    int y();
    int V();
    int w();
    int d();
    String H();
    String fa();
    String S();
    String aa();
    String ja();
    Boolean ka();
    String ea();
    String t();
    String U();
    Date oa();
    Date I();
    RealmList u();
    Boolean na();
    RealmList R();
    RealmList ca();
    RealmList D();
}
