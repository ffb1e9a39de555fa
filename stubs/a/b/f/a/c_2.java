// Stand-in for the support library class android.support.v4.app.BackStackRecord (ProGuard name a.b.f.a.c_2), on android.app.FragmentTransaction.
package a.b.f.a;

import android.content.res.Resources;

public class c_2 extends android.support.v4.app.FragmentTransaction {
    c_2(android.app.FragmentTransaction t, Resources resources) {
        super(t, resources);
    }

    /** commitInternal(allowStateLoss) */
    public int a(boolean allowStateLoss) {
        return allowStateLoss ? t.commitAllowingStateLoss() : t.commit();
    }

    /** doAddOp(containerViewId, fragment, tag, opcmd): 1 = add, 2 = replace */
    public void a(int containerViewId, k_2 fragment, String tag, int opcmd) {
        if (opcmd == 2) {
            t.replace(containerViewId, fragment, tag);
        } else {
            t.add(containerViewId, fragment, tag);
        }
    }
}
