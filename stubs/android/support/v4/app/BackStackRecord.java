// Stand-in for the support library class android.support.v4.app.BackStackRecord (the FragmentTransaction a manager begins), on android.app.FragmentTransaction.
package android.support.v4.app;

import android.content.res.Resources;

public class BackStackRecord extends FragmentTransaction {
    BackStackRecord(android.app.FragmentTransaction t, Resources resources) {
        super(t, resources);
    }

    public int commitInternal(boolean allowStateLoss) {
        return allowStateLoss ? t.commitAllowingStateLoss() : t.commit();
    }

    /** opcmd: 1 = add, 2 = replace */
    public void doAddOp(int containerViewId, Fragment fragment, String tag, int opcmd) {
        if (opcmd == 2) {
            t.replace(containerViewId, fragment, tag);
        } else {
            t.add(containerViewId, fragment, tag);
        }
    }
}
