// Stand-in for the support library class android.support.v4.app.FragmentTransaction (ProGuard name a.b.f.a.G), on android.app.FragmentTransaction.
package a.b.f.a;

import android.content.res.Resources;

public class G {
    protected final android.app.FragmentTransaction t;
    private final Resources resources;

    protected G(android.app.FragmentTransaction t, Resources resources) {
        this.t = t;
        this.resources = resources;
    }

    /** setCustomAnimations: the platform manager plays animator resources; tween (anim) resources are left out. */
    public G a(int enter, int exit) {
        t.setCustomAnimations(animator(enter), animator(exit));
        return this;
    }

    private int animator(int id) {
        return id != 0 && "animator".equals(resources.getResourceTypeName(id)) ? id : 0;
    }

    /** replace(containerViewId, fragment) */
    public G a(int containerViewId, k_2 fragment) {
        t.replace(containerViewId, fragment);
        return this;
    }

    /** remove */
    public G a(k_2 fragment) {
        t.remove(fragment);
        return this;
    }

    /** hide */
    public G b(k_2 fragment) {
        t.hide(fragment);
        return this;
    }

    /** show */
    public G c(k_2 fragment) {
        t.show(fragment);
        return this;
    }

    /** detach */
    public G d(k_2 fragment) {
        t.detach(fragment);
        return this;
    }
}
