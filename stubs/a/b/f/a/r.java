// Stand-in for the support library class android.support.v4.app.FragmentManager (ProGuard name a.b.f.a.r), on android.app.FragmentManager.
package a.b.f.a;

import android.content.Context;

public class r {
    final android.app.FragmentManager fm;
    private final Context context;

    r(android.app.FragmentManager fm, Context context) {
        this.fm = fm;
        this.context = context;
    }

    /** beginTransaction */
    public G a() {
        return beginTransaction();
    }

    public android.support.v4.app.FragmentTransaction beginTransaction() {
        return new c_2(fm.beginTransaction(), context.getResources());
    }
}
