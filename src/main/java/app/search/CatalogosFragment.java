/*
 * Hosts a three-tab pager of catalogue lists with a two-level breadcrumb bar above it.
 * onCreateView builds the tabs, sizes the pager from the display height and wires the breadcrumb
 * labels. It then attaches an adapter that lazily creates one child fragment per tab and gives
 * each child class a static reference back to this fragment. Child pages call showSubMenuN1 or
 * showSubMenuN2 through that reference to reveal and fill the breadcrumb rows as the user drills
 * down. Tab taps move the pager, and pager swipes are reported through a separate page-change
 * listener.
 */
package app.search;

import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.gobmx.SyroDor.R;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

public class CatalogosFragment extends Fragment implements TabLayout.OnTabSelectedListener {

    /**
     * Inflated layout, kept across calls so that onCreateView builds the tabs, pager and listeners
     * only once per fragment instance; it is non-null after the first call.
     */
    public View rootView = null;

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public CatalogosPageAdapter pagerAdapter;
    /**
     * Breadcrumb rows for the first and second drill-down levels. Both start INVISIBLE, which
     * keeps their space in the layout, and only the show methods below make them visible.
     */
    public HorizontalScrollView subMenuN1;
    public HorizontalScrollView subMenuN2;
    /**
     * Breadcrumb labels: the N1 row holds two and the N2 row three, and each is wired to its own
     * click listener that receives this fragment.
     */
    public TextView returnToMenuN1;
    public TextView returnToSubMenuN1;
    public TextView returnToMenuN2;
    public TextView returnToSubMenuN1FromN2;
    public TextView returnToSubMenuN2;

    public String title = "Categorías";

    /**
     * Page fragments cached by the adapter's getItem. Each stays null until the pager first asks
     * for that position, and is then reused for the rest of this fragment's life.
     */
    public CategoriasFragment categoriasFragment;
    public HechosFragment hechosFragment;
    public DependenciasFragment dependenciasFragment;

    public CatalogosFragment()
    {

    }

    /**
     * Builds the view tree on the first call only; later calls return the cached rootView
     * unchanged, so the tabs are never added twice.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null)
        {
            rootView = inflater.inflate(R.layout.fragment_catalogos, container, false);

            tabLayout = rootView.findViewById(R.id.tabLayout);
            // Three tabs are added here so that getTabCount reports 3 when the adapter is built
            // below. setupWithViewPager later repopulates the tabs from the adapter's page titles,
            // which is why getPageTitle repeats these labels.
            tabLayout.addTab(tabLayout.newTab().setText("Categorías"));
            tabLayout.addTab(tabLayout.newTab().setText("Hechos Vitales"));
            tabLayout.addTab(tabLayout.newTab().setText("Dependencias"));
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
            viewPager = rootView.findViewById(R.id.pager);

            Point size = new Point();
            WindowManager manager = getActivity().getWindowManager();
            int height = 0;
            // Display.getSize exists from API 13 (HONEYCOMB_MR2), and older platforms fall back to
            // the deprecated getHeight; both give the height in pixels.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
                manager.getDefaultDisplay().getSize(size);
                height = size.y;
            }
            else
            {
                height = manager.getDefaultDisplay().getHeight();
            }

            // the pager takes the screen height minus room for the header above it
            ViewGroup.LayoutParams params = viewPager.getLayoutParams();
            // Example: a 1920-pixel-tall display gives a pager 1570 pixels tall. The subtraction
            // is in raw pixels, not density-independent units.
            params.height = height - 350;

            subMenuN1 = (HorizontalScrollView)rootView.findViewById(R.id.Catalogos_SubMenuN1);
            subMenuN2 = (HorizontalScrollView)rootView.findViewById(R.id.Catalogos_SubMenuN2);
            subMenuN1.setVisibility(View.INVISIBLE);
            subMenuN2.setVisibility(View.INVISIBLE);

            returnToMenuN1 = (TextView)rootView.findViewById(R.id.Catalogos_SubMenuN1_ReturnToMenu);
            returnToMenuN1.setOnClickListener(new ReturnToMenuClickListener(this));

            returnToSubMenuN1 = (TextView)rootView.findViewById(R.id.Catalogos_SubMenuN1_ReturnToSubMenuN1);
            returnToSubMenuN1.setOnClickListener(new NoOpClickListener(this));

            returnToMenuN2 = (TextView)rootView.findViewById(R.id.Catalogos_SubMenuN2_ReturnToMenu);
            returnToMenuN2.setOnClickListener(new ReturnToMenuFromN2ClickListener(this));

            returnToSubMenuN1FromN2 = (TextView)rootView.findViewById(R.id.Catalogos_SubMenuN2_ReturnToSubMenuN1);
            returnToSubMenuN1FromN2.setOnClickListener(new ReturnToSubMenuN1ClickListener(this));

            returnToSubMenuN2 = (TextView)rootView.findViewById(R.id.Catalogos_SubMenuN2_ReturnToSubMenuN2);
            returnToSubMenuN2.setOnClickListener(new EmptyClickListener(this));

            viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
            // The adapter uses the activity's fragment manager, not this fragment's child manager,
            // and takes its count of 3 from the tabs added above. The extras bundle is passed in,
            // but the constructor does not store it.
            pagerAdapter = new CatalogosPageAdapter(((FragmentActivity) getActivity()).getSupportFragmentManager(), getActivity().getIntent().getExtras(), tabLayout.getTabCount());
            viewPager.setAdapter(pagerAdapter);
            // With only three pages, a limit of 3 keeps every page within range of the current
            // one, so swiping never destroys a page.
            viewPager.setOffscreenPageLimit(3);
            tabLayout.addOnTabSelectedListener(this);
            tabLayout.setupWithViewPager(viewPager);
            viewPager.setCurrentItem(0);
        }
        return rootView;
    }


    /**
     * Keeps the pager in step with tab taps by jumping to the tab's index; unselect and reselect
     * need no action.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.mPosition);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewPager.destroyDrawingCache();
    }

    /**
     * Serves the three page fragments. getItem creates each one at most once per CatalogosFragment
     * by caching it in the outer fields, and gives the child class a static back-reference so it
     * can drive the breadcrumb rows.
     */
    public class CatalogosPageAdapter extends FragmentPagerAdapter {

        /**
         * The default of 2 is always replaced by the constructor's count, which onCreateView
         * passes as 3.
         */
        public int pageCount = 2;

        public CatalogosPageAdapter(FragmentManager fm, Bundle args, int count) {
            super(fm);
            pageCount = count;
        }

        /**
         * Positions 0, 1 and 2 map to the Categorias, Hechos and Dependencias fragments, and any
         * other position returns null. The cache check means a later call for the same position
         * returns the same instance.
         */
        @Override
        public Fragment getItem(int position) {
            switch(position)
            {
                case 0:
                {
                    if (categoriasFragment == null)
                    {
                        new CategoriasFragment();
                        categoriasFragment = new CategoriasFragment();
                        // The back-reference is a static field, so it is shared by all
                        // CategoriasFragment instances and points at the CatalogosFragment whose
                        // adapter created the most recent one.
                        CategoriasFragment.catalogosFragment = CatalogosFragment.this;
                    }
                    return categoriasFragment;
                }
                case 1:
                {
                    if (hechosFragment == null)
                    {
                        new HechosFragment();
                        hechosFragment = new HechosFragment();
                        HechosFragment.catalogosFragment = CatalogosFragment.this;
                    }
                    return hechosFragment;
                }
                case 2:
                {
                    if (dependenciasFragment == null)
                    {
                        new DependenciasFragment();
                        dependenciasFragment = new DependenciasFragment();
                        DependenciasFragment.catalogosFragment = CatalogosFragment.this;
                    }
                    return dependenciasFragment;
                }
            }


            return null;
        }

        /**
         * Detaches the page fragment rather than removing it, queuing the detach on the adapter's
         * pending transaction and opening a transaction when none is pending. The fragment stays
         * in the manager and in the outer cache field, so getItem can hand back the same instance.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (mCurTransaction == null) {
                mCurTransaction = mFragmentManager.beginTransaction();
            }
            mCurTransaction.detach((Fragment) object);
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch(position)
            {
                case 0:
                    return "Categorías";
                case 1:
                    return "Hechos Vitales";
                case 2:
                    return "Dependencias";
            }
            return "";
        }

        /**
         * POSITION_NONE tells the ViewPager that every page has moved, so notifyDataSetChanged
         * makes it destroy and re-request all pages instead of keeping them.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        /**
         * A page view belongs to a fragment only when it is that fragment's own root view.
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return ((Fragment)object).mView == view;
        }
    }

    /**
     * Child pages call this when a top-level item is chosen. It shows the N1 row with the category
     * label and the chosen item's text, then posts a runnable to the row so that it runs later on
     * the UI thread rather than inside this call.
     */
    public void showSubMenuN1(String categoriaName, String categoriaDetail)
    {
        subMenuN1.setVisibility(View.VISIBLE);
        returnToMenuN1.setText(categoriaName);
        returnToSubMenuN1.setText(categoriaDetail);

        subMenuN1.post(new ScrollSubMenuN1Runnable(this));
    }

    /**
     * Second-level counterpart: it fills the three N2 labels with the category, first-level and
     * second-level names and posts its own runnable the same way. The N1 row is left as it is.
     */
    public void showSubMenuN2(String categoriaName, String categoriaN1Name, String categoriaN2Name)
    {
        subMenuN2.setVisibility(View.VISIBLE);
        returnToMenuN2.setText(categoriaName);
        returnToSubMenuN1FromN2.setText(categoriaN1Name);
        returnToSubMenuN2.setText(categoriaN2Name);

        subMenuN2.post(new ScrollSubMenuN2Runnable(this));
    }

}
