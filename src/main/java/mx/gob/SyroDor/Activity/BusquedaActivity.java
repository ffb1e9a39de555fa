/*
 * Hosts four search pages, Id, Estatus, Resolución and Etiqueta, in a ViewPager linked to a
 * TabLayout; each page is a fragment created by the inner BusquedaPageAdapter. onCreate builds the
 * views through setupViews and then checks connectivity to show or hide the no-network banner.
 * Selecting a tab moves the pager and hides the soft keyboard. From onResume until onStop the
 * activity is registered in the shared push listener list, and each push is parsed and shown
 * through a popup runnable posted to the main thread.
 */
package mx.gob.SyroDor.Activity;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.gobmx.SyroDor.R;

import com.google.firebase.messaging.RemoteMessage;
import app.callbacks.PushListener;
import app.base.AppBase;
import app.search.TagSearchFragment;
import app.search.BusquedaEstatusFragment;
import app.search.IdSearchFragment;
import app.search.ResolucionFilterFragment;
import app.ui.BusquedaNotificationPopup;

import org.json.JSONException;
import org.json.JSONObject;

public class BusquedaActivity extends AppCompatActivity implements TabLayout.OnTabSelectedListener, PushListener {
    /**
     * Static, so it holds the root view of the most recently created instance; each setupViews
     * call overwrites it.
     */
    public static View contentView;

    public LinearLayout noConnectionLayout;

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public BusquedaPageAdapter pageAdapter;

    /**
     * The banner is shown unless some network from getAllNetworkInfo is CONNECTED, so an empty
     * list counts as offline.
     */
    public void updateConnectionState(Context context){
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] networkInfoArr = connectivityManager.getAllNetworkInfo();

        boolean connected = false;
        for (int i = 0; i < networkInfoArr.length; i++)
            if (networkInfoArr[i].getState() == NetworkInfo.State.CONNECTED)
                connected = true;

        if(connected) this.noConnectionLayout.setVisibility(View.GONE);
        else this.noConnectionLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Moves the pager to the page matching the tapped tab, then closes any soft keyboard shown
        // for this window.
        this.viewPager.setCurrentItem(tab.mPosition);

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(tabLayout.getWindowToken(), 0);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) { }

    @Override
    public void onTabReselected(TabLayout.Tab tab) { }

    @Override
    public boolean onSupportNavigateUp() {
        // The keyboard is hidden before finishing, and result code 2020 is returned to the caller.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(tabLayout.getWindowToken(), 0);
        Intent returnIntent = new Intent();
        setResult(2020, returnIntent);
        finish();
        return false;
    }

    public void setupViews() {
        // Must run before any findViewById below, because every lookup depends on this layout.
        setContentView(R.layout.activity_busqueda);

        BusquedaActivity.contentView = findViewById(android.R.id.content);

        this.noConnectionLayout = (LinearLayout) findViewById(R.id.layoutNoRed);
        this.noConnectionLayout.bringToFront();
        this.noConnectionLayout.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            getSupportActionBar().setTitle(Html.fromHtml("<font color='#ffffff'>Búsqueda por:</font>", Html.FROM_HTML_MODE_LEGACY));
        } else {
            getSupportActionBar().setTitle(Html.fromHtml("<font color='#ffffff'>Búsqueda por:</font>"));
        }

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            getSupportActionBar().setBackgroundDrawable(
                new ColorDrawable(
                    ContextCompat.getColor(this.getApplicationContext(), R.color.colorVerdeBusquedaNavigation)
                )
            );
        } else {
            getSupportActionBar().setBackgroundDrawable(
                new ColorDrawable( this.getResources().getColor(R.color.colorVerdeBusquedaNavigation) )
            );
        }

        //Configuración del panel de pestañas
        this.tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        // Tab order must match the positions in getItem and getPageTitle. These four tabs are what
        // getTabCount reports to the adapter, and setupWithViewPager at the end rebuilds the tabs
        // from the adapter's titles.
        this.tabLayout.addTab(this.tabLayout.newTab().setText("Id"));
        this.tabLayout.addTab(this.tabLayout.newTab().setText("Estatus"));
        this.tabLayout.addTab(this.tabLayout.newTab().setText("Resolución"));
        this.tabLayout.addTab(this.tabLayout.newTab().setText("Etiqueta"));
        this.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        this.tabLayout.addOnTabSelectedListener(this);

        //Configuración del página de vistas
        this.viewPager = (ViewPager) findViewById(R.id.pager);

        // The tab count, 4, becomes the adapter's page count.
        this.pageAdapter = new BusquedaActivity.BusquedaPageAdapter(
            this.getSupportFragmentManager(), this.getIntent().getExtras(), tabLayout.getTabCount()
        );
        this.viewPager.setAdapter(this.pageAdapter);
        /*
         * Aquí se especifica el número de vistas que se tendrán cargadas,
         * a partir de la vista actual por carga por adelantado.
         */
        this.viewPager.setOffscreenPageLimit(4);
        this.tabLayout.addOnTabSelectedListener(this);

        // Links the bar to the pager so swipes update the selected tab; it replaces the manually
        // added tabs with tabs titled from getPageTitle.
        this.tabLayout.setupWithViewPager(this.viewPager);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 1234 is forwarded to this activity's caller, which finishes this
        // screen; other codes keep it open.
        if (resultCode == 1234) {
            Intent returnIntent = new Intent();
            setResult(1234, returnIntent);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        // The views must exist before updateConnectionState runs, because it touches the banner.
        this.setupViews();

        this.updateConnectionState(this.getApplicationContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        this.viewPager.destroyDrawingCache();
    }

    @Override
    public void onResume() {
        super.onResume();

        this.updateConnectionState( this.getApplicationContext() );

        // Paired with the removal in onStop; a later resume registers the activity again.
        AppBase.serviceHelper.pushListeners.add(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        AppBase.serviceHelper.pushListeners.remove(this);
    }

    @Override
    public void onResult(RemoteMessage pushMessage) {
        // Defaults used when parsing fails. Fields read before the failing step keep their parsed
        // values and later ones keep these, e.g. a payload without isMacrotramite still passes its
        // idGlobal, with isMacro false.
        String idGlobal = "";
        Boolean isMacro = false;
        JSONObject content = null;

        JSONObject payload = new JSONObject(pushMessage.getData());
        try {
            String data = payload.getString("data");
            content = new JSONObject(data);
            idGlobal = content.getString("idGlobal");
            isMacro = content.getBoolean("isMacrotramite");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LayoutInflater inflater = (LayoutInflater) this.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(R.layout.custom_toast,null);

        // Initialize a new instance of popup window
        PopupWindow popupWindow = new PopupWindow(
                customView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        // Posted to the main looper so the popup's view work runs on the UI thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post( new BusquedaNotificationPopup(this, customView, content, idGlobal, isMacro, popupWindow) );
    }

    /**
     * Creates one fragment per page position. pageCount comes from the constructor's numTabs, and
     * positions 0 to 3 are the only ones with a fragment or a title.
     */
    public class BusquedaPageAdapter extends FragmentPagerAdapter {
        public int pageCount = 4; // Por omisión se tienen 4 instancias del tipo Fragment

        public BusquedaPageAdapter(FragmentManager fragmentManager,
                                  Bundle extras, int numTabs){
            super(fragmentManager);

            // Se define el número de instancias Fragments a crear
            pageCount = numTabs;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            // Opens the shared pending transaction lazily, then detaches rather than removes the
            // fragment, so the fragment manager keeps the instance and can reattach it when the
            // page comes back.
            if (mCurTransaction == null) {
                mCurTransaction = mFragmentManager.beginTransaction();
            }
            mCurTransaction.detach((Fragment)object);
        }

        @Override
        public Fragment getItem(int position) {
            // Instancías a las vistas correspondientes al Selector de vistas

            switch(position){
                case 0:
                    return new IdSearchFragment();
                case 1:
                    return new BusquedaEstatusFragment();
                case 2:
                    return new ResolucionFilterFragment();
                case 3:
                    return new TagSearchFragment();
                default:
                    // Positions past 3 have no fragment; with the four tabs set up in setupViews
                    // they are never requested.
                    return null;
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object){
            // A page's view belongs to a fragment when it is that fragment's root view.
            return ((Fragment) object).mView == view;
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            //Títulos de los Fragments

            switch(position){
                case 0:
                    return "Id";
                case 1:
                    return "Estatus";
                case 2:
                    return "Resolución";
                case 3:
                    return "Etiqueta";
                default:
                    return "";
            }
        }
    }
}
