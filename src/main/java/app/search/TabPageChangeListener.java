/*
 * Tracks the selected pager page and writes a matching heading string into the fragment's title
 * field. Positions 0, 1 and 2 each map to a fixed heading, and any other position leaves the title
 * unchanged. The two scroll callbacks are empty.
 */
package app.search;

import android.support.v4.view.ViewPager;

public class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    public final CatalogosFragment tabsFragment;

    public TabPageChangeListener(CatalogosFragment fragment) {
        this.tabsFragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if(position == 0) {
            this.tabsFragment.title = "Categorías";
        } else if(position == 1) {
            this.tabsFragment.title = "Hechos Vitales";
        } else if(position == 2) {
            this.tabsFragment.title = "Dependencias";
        }

    }
}
