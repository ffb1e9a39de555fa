// Stand-in for the support library class android.support.v4.app.FragmentStatePagerAdapter (ProGuard name a.b.f.a.F): pages added and removed as they come and go.
package a.b.f.a;

import android.view.View;
import android.view.ViewGroup;

public abstract class F extends a.b.f.j.p {
    private final r manager;
    private G current;

    public F(r fm) {
        manager = fm;
    }

    /** getItem: a page without a fragment shows nothing */
    public k_2 c(int position) {
        return null;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        k_2 fragment = c(position);
        if (fragment != null) {
            if (current == null) {
                current = manager.a();
            }
            current.t.add(container.getId(), fragment);
        }
        return fragment;
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        if (current == null) {
            current = manager.a();
        }
        current.a((k_2) object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (current != null) {
            ((c_2) current).a(true);
            current = null;
        }
    }

    @Override
    public boolean a(View view, Object object) {
        return ((k_2) object).K == view;
    }
}
