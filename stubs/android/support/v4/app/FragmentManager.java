// Stand-in for the support library class android.support.v4.app.FragmentManager, on android.app.FragmentManager.
package android.support.v4.app;

import android.content.Context;

public class FragmentManager {
    final android.app.FragmentManager fm;
    private final Context context;

    FragmentManager(android.app.FragmentManager fm, Context context) {
        this.fm = fm;
        this.context = context;
    }

    public FragmentTransaction beginTransaction() {
        return new BackStackRecord(fm.beginTransaction(), context.getResources());
    }
}
