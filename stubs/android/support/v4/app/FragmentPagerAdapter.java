// Stand-in for the support library class android.support.v4.app.FragmentPagerAdapter: one attached Fragment per page.
package android.support.v4.app;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentPagerAdapter extends PagerAdapter {
    public FragmentManager mFragmentManager;
    public FragmentTransaction mCurTransaction;

    public FragmentPagerAdapter(FragmentManager fm) {
        mFragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        String name = "android:switcher:" + container.getId() + ":" + position;
        android.app.Fragment fragment = mFragmentManager.fm.findFragmentByTag(name);
        if (fragment != null) {
            mCurTransaction.t.attach(fragment);
        } else {
            fragment = getItem(position);
            mCurTransaction.t.add(container.getId(), fragment, name);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        mCurTransaction.detach((Fragment) object);
    }

    /** Commits the page transaction (asynchronously: pages may be built while the manager runs another one). */
    @Override
    public void finishUpdate(ViewGroup container) {
        if (mCurTransaction != null) {
            ((BackStackRecord) mCurTransaction).commitInternal(true);
            mCurTransaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).mView == view;
    }
}
