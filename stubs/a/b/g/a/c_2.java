// Stand-in for the support library class android.support.v7.app.ActionBarDrawerToggle (ProGuard name a.b.g.a.c_2).
package a.b.g.a;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;

public class c_2 extends android.support.v7.app.ActionBarDrawerToggle {
    public c_2(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
    }

    /** syncState */
    public void a() {
        syncState();
    }
}
