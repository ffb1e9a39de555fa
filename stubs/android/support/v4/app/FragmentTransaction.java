// Stand-in for the support library class android.support.v4.app.FragmentTransaction (real names over a.b.f.a.G), on android.app.FragmentTransaction.
package android.support.v4.app;

import android.content.res.Resources;

import a.b.f.a.k_2;

public class FragmentTransaction extends a.b.f.a.G {
    protected FragmentTransaction(android.app.FragmentTransaction t, Resources resources) {
        super(t, resources);
    }

    public FragmentTransaction add(int containerViewId, k_2 fragment, String tag) {
        t.add(containerViewId, fragment, tag);
        return this;
    }

    public FragmentTransaction remove(k_2 fragment) {
        a(fragment);
        return this;
    }

    public FragmentTransaction show(k_2 fragment) {
        c(fragment);
        return this;
    }

    public FragmentTransaction hide(k_2 fragment) {
        b(fragment);
        return this;
    }

    public FragmentTransaction setCustomAnimations(int enter, int exit) {
        a(enter, exit);
        return this;
    }

    public int commit() {
        return t.commit();
    }
}
