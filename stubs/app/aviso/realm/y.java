// Stand-in for Realm's io.realm.Realm under its ProGuard name: y.n() = getDefaultInstance, y.a(Context) = init.
package app.aviso.realm;

import android.content.Context;

public abstract class y extends io.realm.Realm {

    public static y n() { return Realm.getInstance(); }

    public static void a(Context context) { Realm.getInstance(); }
}
