// Stand-in for the support library class android.support.v4.app.FragmentPagerAdapter (ProGuard name a.b.f.a.C): one attached k_2 per page.
package a.b.f.a;

import android.view.View;
import android.view.ViewGroup;

public abstract class C extends a.b.f.j.p {
    /** mFragmentManager */
    public r b;
    /** mCurTransaction */
    public G c;

    public C(r fm) {
        b = fm;
    }

    /** getItem */
    public abstract k_2 c(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (c == null) {
            c = b.a();
        }
        String name = "android:switcher:" + container.getId() + ":" + position;
        android.app.Fragment fragment = b.fm.findFragmentByTag(name);
        if (fragment != null) {
            c.t.attach(fragment);
        } else {
            fragment = c(position);
            c.t.add(container.getId(), fragment, name);
        }
        return fragment;
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        if (c == null) {
            c = b.a();
        }
        c.d((k_2) object);
    }

    /** Commits the page transaction (asynchronously: pages may be built while the manager runs another one). */
    @Override
    public void finishUpdate(ViewGroup container) {
        if (c != null) {
            ((c_2) c).a(true);
            c = null;
        }
    }

    @Override
    public boolean a(View view, Object object) {
        return ((k_2) object).K == view;
    }
}
