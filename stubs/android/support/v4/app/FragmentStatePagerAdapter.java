// Stand-in for the support library class android.support.v4.app.FragmentStatePagerAdapter: pages added and removed as they come and go.
package android.support.v4.app;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentStatePagerAdapter extends PagerAdapter {
    private final FragmentManager manager;
    private FragmentTransaction current;

    public FragmentStatePagerAdapter(FragmentManager fm) {
        manager = fm;
    }

    /** a page without a fragment shows nothing */
    public Fragment getItem(int position) {
        return null;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = getItem(position);
        if (fragment != null) {
            if (current == null) {
                current = manager.beginTransaction();
            }
            current.t.add(container.getId(), fragment);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (current == null) {
            current = manager.beginTransaction();
        }
        current.remove((Fragment) object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (current != null) {
            ((BackStackRecord) current).commitInternal(true);
            current = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).mView == view;
    }
}
