/*
 * Hosts the main screen. onCreate builds the toolbar with a title, a search button, a bell button
 * and a hidden notice counter, then sets up a navigation drawer whose header shows the first
 * stored Person's name. It then loads a TramitesListFragment into the content area. The search and
 * bell clicks go to listener objects that receive this activity. onResume refreshes the counter
 * and launcher badge from ServiceHelper each time the screen returns. The back key opens or closes
 * the drawer instead of leaving, and drawer items either start a notifications task or show a
 * blocking progress HUD.
 */
package mx.gob.SyroDor.Activity;

import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.gobmx.SyroDor.R;

import com.kaopiz.kprogresshud.KProgressHUD;
import app.data.realm.Person;
import app.gateway.ServiceHelper;

import app.ui.AvisosClickListener;
import app.ui.BusquedaClickListener;
import app.ui.NotificacionesTask;
import app.search.TramitesListFragment;
import app.search.BusquedaFragment;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * These public views are assigned in onCreate and are null until then; onKeyDown, onResume and
     * onNavigationItemSelected dereference them, so they rely on onCreate having run first.
     */
    public DrawerLayout drawerLayout;
    public ImageButton searchButton;
    public ImageButton bellButton;
    public TextView avisosText;

    /**
     * Shows a new BusquedaFragment as a dialog under the tag "BusquedaDialog", using the given
     * activity's support fragment manager.
     */
    public static void showBusquedaDialog(MainActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        BusquedaFragment fragment = new BusquedaFragment();
        fragment.show(fm,"BusquedaDialog");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // When a launched activity returns this result code, the same code is passed back to
        // whoever started this activity, and this one closes too, so a chain of screens can finish
        // together.
        if (resultCode == 1234) {
            setResult(1234, new Intent());
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // getDrawable(int) is only available from Lollipop onward, so older devices get a plain
        // dark gray toolbar instead of the image.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.setBackground(getDrawable(R.drawable.titleimageback));
        } else {
            toolbar.setBackgroundColor(Color.DKGRAY);
        }

        TextView title = findViewById(R.id.toolbar_title);

        searchButton = findViewById(R.id.toolbar_imagebutton_search);
        bellButton = findViewById(R.id.toolbar_imagebutton_bell);
        avisosText = findViewById(R.id.toolbar_textview_avisos);

        title.setText("Trámites");
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        title.setMaxLines(1);
        title.setGravity(4);

        // The counter starts empty and hidden; onResume decides whether to show it.
        avisosText.setText("");
        avisosText.setVisibility(View.INVISIBLE);

        searchButton.setOnClickListener(new BusquedaClickListener(this));
        bellButton.setOnClickListener(new AvisosClickListener(this));

        drawerLayout = findViewById(R.id.drawer_layout);

        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.setDrawerListener(drawerToggle);
        drawerToggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        TextView initialsText = navigationView.getHeaderView(0).findViewById(R.id.textView_siglas);
        TextView nameText = navigationView.getHeaderView(0).findViewById(R.id.textView_nombre);

        // Assumes a stored Person exists and has a non-null name; otherwise the next lines throw.
        Person user = ServiceHelper.findFirstEntity();

        // Initials are the first two characters of the upper-cased name, or fewer for short names:
        // "ana" gives "AN", and "j" gives "J".
        initialsText.setText(user.getName().toUpperCase().substring(0,Math.min(2, user.getName().length())));
        nameText.setText(user.getName().toUpperCase());

        final Bundle tramitesBundle = new Bundle();
        // An empty sort key selects the default listing, unlike the "busqueda" key used in
        // showBusquedaFragment.
        tramitesBundle.putString("tipoSortEnum", "");

        new TramitesListFragment();
        final TramitesListFragment tramitesFragment = TramitesListFragment.newInstance(tramitesBundle);
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        // Replaces whatever fragment is in the content area with the list, with no back stack
        // entry. The following commitInternal(false) commits without allowing state loss, as
        // commit() does.
        transaction.replace(R.id.fragmentContent, tramitesFragment);
        // Commit the transaction
        ((android.support.v4.app.BackStackRecord) transaction).commitInternal(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never leaves the activity here: it closes the drawer if open and opens it
        // otherwise, and returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (drawerLayout.isDrawerOpen(Gravity.START))
                drawerLayout.closeDrawer(Gravity.START);
            else
                drawerLayout.openDrawer(Gravity.START);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // With a count of 3 the label reads "3" and is shown; with 0 or less it is cleared and
        // hidden. The badge count is applied to the launcher icon in either case.
        int avisosCount = ServiceHelper.getNotificationCount();

        if (avisosCount > 0){
            avisosText.setText(String.valueOf(avisosCount));
            avisosText.setVisibility(View.VISIBLE);
        } else {
            avisosText.setText("");
            avisosText.setVisibility(View.INVISIBLE);
        }

        me.leolin.shortcutbadger.ShortcutBadger.applyCount(getApplicationContext(), avisosCount);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        int id = item.getItemId();

        // This bundle is created but never used in either branch.
        Bundle tramitesBundle = new Bundle();

        if (id == R.id.nav_notificaciones) {

            final NotificacionesTask task = new NotificacionesTask(this);
            task.execute();

        } else if (id == R.id.nav_cerrarSesion) {

            // The HUD is non-cancellable, so the user cannot dismiss it by touch or back.
            KProgressHUD progress = new KProgressHUD(this);
            progress.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
            progress.setLabel("Guardando configuración...");
            progress.setCancellable(false);
            progress.mAnimateSpeed = 2;
            progress.setDimAmount(0.5f);
            progress.show();
         }

        // Every selection, matched or not, closes the drawer, and returning true marks the item as
        // handled.
        drawerLayout.closeDrawer(Gravity.START);

        return true;
    }

    /**
     * Mutates the caller's bundle by setting the sort key to "busqueda", then swaps in a fresh
     * list fragment without animations or a back stack entry.
     */
    public void showBusquedaFragment(Bundle params) {

        params.putString("tipoSortEnum", "busqueda");
        new TramitesListFragment();
        final TramitesListFragment tramitesFragment = TramitesListFragment.newInstance(params);
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragmentContent, tramitesFragment);
        ((android.support.v4.app.BackStackRecord) transaction).commitInternal(false);
    }
}
