// Stand-in for the support library class android.support.v4.view.PagerAdapter (ProGuard name a.b.f.j.p): the pages a ViewPager shows.
package a.b.f.j;

import android.view.View;
import android.view.ViewGroup;

public abstract class p {
    public static final int POSITION_NONE = -2;

    /** getCount */
    public abstract int a();

    /** isViewFromObject */
    public abstract boolean a(View view, Object object);

    /** getItemPosition (POSITION_UNCHANGED) */
    public int a(Object object) {
        return -1;
    }

    /** getPageTitle */
    public CharSequence a(int position) {
        return null;
    }

    public Object instantiateItem(ViewGroup container, int position) {
        throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
    }

    /** destroyItem */
    public void a(ViewGroup container, int position, Object object) {
        throw new UnsupportedOperationException("Required method destroyItem was not overridden");
    }

    public void finishUpdate(ViewGroup container) {
    }
}
