package mx.gob.SyroDor.Activity;

import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.gobmx.SyroDor.R;

import app.search.TutorialPageFragment;
import app.ui.SkipTutorialClickListener;

/**
 * Five-page swipe tutorial. The close text skips it.
 */
public class TutorialActivity extends FragmentActivity {
    /**
     * The number of pages (wizard steps) to show.
     */
    private static final int NUM_PAGES = 5;

    /**
     * The pager widget, which handles animation and allows swiping horizontally to access previous
     * and next wizard steps.
     */
    public ViewPager mPager;
    public TextView closeBtn;
    /**
     * The pager adapter, which provides the pages to the view pager widget.
     */
    public PagerAdapter mPagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        closeBtn = (TextView) findViewById(R.id.txtCerrar);
        closeBtn.setOnClickListener(new SkipTutorialClickListener(this));
        // Instantiate a ViewPager and a PagerAdapter.
        mPager = (ViewPager) findViewById(R.id.pager);
        // The offscreen limit covers every page, so no page fragment is destroyed and rebuilt
        // while swiping.
        mPager.setOffscreenPageLimit(NUM_PAGES);
        mPagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager());
        mPager.setAdapter(mPagerAdapter);
    }

    @Override
    public void onBackPressed() {
        // super is never called, so back never leaves this screen. From page 0 it asks for index
        // 5, and ViewPager clamps that to the last page, 4.
        if (mPager.getCurrentItem() == 0) {
            // From the first step, jump to the last position.
            mPager.setCurrentItem(NUM_PAGES);
        } else {
            // Otherwise, select the previous step.
            mPager.setCurrentItem(mPager.getCurrentItem() - 1);
        }
    }
    /**
     * A simple pager adapter that represents NUM_PAGES pages, in
     * sequence.
     */
    public class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return NUM_PAGES;
        }

        @Override
        public Fragment getItem(int position) {
            TutorialPageFragment fragment = new TutorialPageFragment();
            Bundle args = new Bundle();
            // Each fragment gets its position 0..4 under "PageValue".
            args.putInt("PageValue", position);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
