package mx.gob.SyroDor.Activity;

import a.b.f.a.F;
import a.b.f.a.k_2;
import a.b.f.a.n;
import a.b.f.a.r;
import a.b.f.j.p;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.gobmx.SyroDor.R;

import app.search.TutorialPageFragment;
import app.ui.SkipTutorialClickListener;

public class TutorialActivity extends n {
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
    public p mPagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        closeBtn = (TextView) findViewById(R.id.txtCerrar);
        closeBtn.setOnClickListener(new SkipTutorialClickListener(this));
        // Instantiate a ViewPager and a PagerAdapter.
        mPager = (ViewPager) findViewById(R.id.pager);
        mPager.setOffscreenPageLimit(NUM_PAGES);
        mPagerAdapter = new ScreenSlidePagerAdapter(j());
        mPager.setAdapter(mPagerAdapter);
    }

    @Override
    public void onBackPressed() {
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
    public class ScreenSlidePagerAdapter extends F {
        public ScreenSlidePagerAdapter(r fm) {
            super(fm);
        }

        @Override
        public int a() {
            return NUM_PAGES;
        }

        @Override
        public k_2 c(int position) {
            TutorialPageFragment fragment = new TutorialPageFragment();
            Bundle args = new Bundle();
            args.putInt("PageValue", position);
            fragment.a(args);
            return fragment;
        }
    }
}
