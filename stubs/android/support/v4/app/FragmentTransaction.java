// Stand-in for the support library class android.support.v4.app.FragmentTransaction, on android.app.FragmentTransaction.
package android.support.v4.app;

import android.content.res.Resources;

public class FragmentTransaction {
    protected final android.app.FragmentTransaction t;
    private final Resources resources;

    protected FragmentTransaction(android.app.FragmentTransaction t, Resources resources) {
        this.t = t;
        this.resources = resources;
    }

    /** The platform manager plays animator resources; tween (anim) resources are left out. */
    public FragmentTransaction setCustomAnimations(int enter, int exit) {
        t.setCustomAnimations(animator(enter), animator(exit));
        return this;
    }

    private int animator(int id) {
        return id != 0 && "animator".equals(resources.getResourceTypeName(id)) ? id : 0;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        t.add(containerViewId, fragment);
        return this;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        t.add(containerViewId, fragment, tag);
        return this;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        t.replace(containerViewId, fragment);
        return this;
    }

    public FragmentTransaction remove(Fragment fragment) {
        t.remove(fragment);
        return this;
    }

    public FragmentTransaction hide(Fragment fragment) {
        t.hide(fragment);
        return this;
    }

    public FragmentTransaction show(Fragment fragment) {
        t.show(fragment);
        return this;
    }

    public FragmentTransaction attach(Fragment fragment) {
        t.attach(fragment);
        return this;
    }

    public FragmentTransaction detach(Fragment fragment) {
        t.detach(fragment);
        return this;
    }

    public int commit() {
        return t.commit();
    }

    public int commitAllowingStateLoss() {
        return t.commitAllowingStateLoss();
    }
}
