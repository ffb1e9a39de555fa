/*
 * Runs the main dashboard screen: it builds the toolbar, the navigation drawer and one content
 * container that switches between a CatalogosFragment and a TramitesListFragment. It shows a
 * logged-in or logged-out look depending on whether ServiceHelper.findAccessedEntity returns a
 * person. Results from child activities, chosen by result code, switch between these states or
 * rebuild the list with new search arguments, while drawer items start tasks, log out through
 * ServiceHelper.unlinkDevice or open web pages. The activity sits in ServiceHelper.pushListeners
 * from onCreate to onDestroy and shows each push message as a popup on the main thread. It also
 * keeps the Parse installation record filled with device details and channels, and can find and
 * delete other installation records with the same IMEI through HttpURLConnection requests.
 */
package mx.gob.SyroDor.Activity;

import android.Manifest;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.gobmx.SyroDor.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.parse.ParseInstallation;
import com.squareup.picasso.Picasso;

import com.google.firebase.messaging.RemoteMessage;
import app.base.AppBase;
import app.gateway.ServiceHelper;
import app.base.ImageUrls;
import app.enums.Environment;
import app.callbacks.PushListener;
import app.data.realm.Person;
import app.search.CatalogosFragment;
import app.search.TramitesListFragment;
import app.ui.ActivityResultCallback;
import app.ui.OpenArchivarTramiteTask;
import app.ui.BadgeUpdateCallback;
import app.ui.DashboardBusquedaClickListener;
import app.ui.CatalogoTabClickListener;
import app.ui.DashboardBadgeCallback;
import app.ui.DashboardDataCallback;
import app.ui.DashboardAvisosClickListener;
import app.ui.InstallationSaveCallback;
import app.ui.NoOpDialogClickListener;
import app.ui.NotificacionesLoadTask;
import app.ui.DashboardPermissionRequestListener;
import app.ui.NoticesCountUpdater;
import app.ui.PushPopup;
import app.ui.TramitesTabClickListener;

import me.leolin.shortcutbadger.ShortcutBadger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DashboardActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, PushListener
{
    /**
     * Catalog fragment added to frameLayoutTramites in onCreate; the code here only shows or hides
     * it and never removes it, so it stays under the list fragment in the same container.
     */
    public CatalogosFragment homeFragment;
    /**
     * Null whenever no list is attached; it is created on login or on a search result and removed
     * and set back to null on logout, so a later login always builds a fresh list.
     */
    public TramitesListFragment tramitesFragment;
    public DrawerLayout drawer;
    /**
     * Static, so it holds the root content view of the most recently created dashboard, not one
     * per instance.
     */
    public static View contentView;
    public Toolbar toolbar;
    public TextView initialsTextView;
    public TextView nameTextView;
    public ImageView backgroundImage;
    public LinearLayout menuCircleLayout;
    public Button catalogButton;
    public Button tramiteButton;
    /**
     * Drawer menu item that is visible only in the logged-in state; every state switch sets its
     * visibility together with the header views.
     */
    public MenuItem loggedMenuItem;
    /**
     * Toolbar badge over the bell; it shows the unread count only when it is above zero and is
     * otherwise emptied and made invisible.
     */
    public TextView noticesTextView;
    /**
     * Stays null until the logout item is chosen; each logout creates a new HUD and stores it here
     * so it can be reached through getProgressDialog.
     */
    public KProgressHUD progressDialog;
    public ProgressBar filterProgressBar;
    public ImageButton searchButton;
    public ProgressBar bellProgressBar;
    public ImageButton bellButton;
    /**
     * No-network banner; it is brought to the front so it draws over the content and is shown only
     * when updateConnectionStatus finds no connected network.
     */
    public LinearLayout layoutNoRed;
    public FirebaseAnalytics mFirebaseAnalytics;
    /**
     * One bundle reused for every logout event; each logout overwrites the same two keys before
     * logging, so it carries no values from other events.
     */
    public final Bundle analyticsBundle = new Bundle();

    /**
     * Static accessor for helper classes that hold a dashboard; it returns null if called before
     * onCreate has set the field.
     */
    public static FirebaseAnalytics getAnalytics(DashboardActivity currentActivity)
    {
        return currentActivity.mFirebaseAnalytics;
    }

    /**
     * Static accessor for the logout HUD; it returns null until a logout has been started from the
     * drawer.
     */
    public static KProgressHUD getProgressDialog(DashboardActivity currentActivity)
    {
        return currentActivity.progressDialog;
    }

    /**
     * Runs only for a logged-in person: it checks five runtime permissions and either hands off to
     * ServiceHelper.resetLocalData when any is missing, or refreshes the toolbar badge, the
     * launcher badge and the network banner. Called from onResume, so it runs each time the screen
     * comes back.
     */
    public void checkPermissions()
    {
        if (ServiceHelper.findAccessedEntity() != null)
        {
            List<String> permissions = new ArrayList<>();

            // Each permission is checked on its own, and any that is not granted is added to the
            // list; only whether the list is empty matters below.
            int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            int readPhoneStatePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
            int wifiStatePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_WIFI_STATE);
            int internetPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.INTERNET);
            int accessNetworkStatePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_NETWORK_STATE);
            int readContactPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.GET_ACCOUNTS);

            if (cameraPermission != PackageManager.PERMISSION_GRANTED)
            {
                permissions.add(Manifest.permission.CAMERA);
            }

            if (readPhoneStatePermission != PackageManager.PERMISSION_GRANTED)
            {
                permissions.add(Manifest.permission.READ_PHONE_STATE);
            }

            if (wifiStatePermission != PackageManager.PERMISSION_GRANTED)
            {
                permissions.add(Manifest.permission.ACCESS_WIFI_STATE);
            }

            if (internetPermission != PackageManager.PERMISSION_GRANTED)
            {
                permissions.add(Manifest.permission.INTERNET);
            }

            if (accessNetworkStatePermission != PackageManager.PERMISSION_GRANTED)
            {
                permissions.add(Manifest.permission.ACCESS_NETWORK_STATE);
            }

            // Even one missing permission takes this path, for example CAMERA denied while the
            // other four are granted; the badge and banner are then not refreshed here.
            if (!permissions.isEmpty())
            {
                // The callback is bound to this activity, so whatever resetLocalData reports comes
                // back to this screen.
                ServiceHelper.resetLocalData(new ActivityResultCallback(this));
            }

            else
            {
                // Count zero or below takes the else branch, so the badge never shows "0".
                int avisosCount = ServiceHelper.getNotificationCount();

                if (avisosCount > 0)
                {
                    noticesTextView.setText(String.valueOf(avisosCount));
                    noticesTextView.setVisibility(View.VISIBLE);
                }

                else
                {
                    noticesTextView.setText("");
                    noticesTextView.setVisibility(View.INVISIBLE);
                }

                // The launcher icon badge gets the same count, so it is updated even when it is
                // zero.
                ShortcutBadger.applyCount(getApplicationContext(), avisosCount);

                // The application context is enough here because updateConnectionStatus only reads
                // system connectivity state before touching the banner.
                updateConnectionStatus(getApplicationContext());
            }
        }
    }

    /**
     * Dispatches on resultCode only; requestCode is ignored, so any child activity can trigger
     * these branches. Four codes are handled: 1234 resets to the logged-out look, 1111 finishes a
     * login, 16 shows a remote search and 2020 shows a local search; any other code changes
     * nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Same steps as showLoggedOutState: the installation is refreshed first so its channels
        // drop the person's channel, then every logged-in view is hidden and cleared.
        if (resultCode == 1234)
        {
            updateInstallation();
            initialsTextView.setVisibility(View.INVISIBLE);
            nameTextView.setVisibility(View.INVISIBLE);
            menuCircleLayout.setVisibility(View.INVISIBLE);
            loggedMenuItem.setVisible(false);
            searchButton.setVisibility(View.INVISIBLE);
            bellButton.setVisibility(View.INVISIBLE);
            noticesTextView.setText("");
            noticesTextView.setVisibility(View.INVISIBLE);
            initialsTextView.setText("");
            nameTextView.setText("");

            // Logged-out tab look: the tramite button gets the QR icon and a two-line label
            // inviting the user to sign in.
            tramiteButton.setBackgroundColor(Color.parseColor("#2A2A2A"));
            tramiteButton.setTextColor(Color.parseColor("#FFFFFF"));

            Resources resources = getResources();
            // The two-argument getDrawable with a theme exists from Lollipop on, so older devices
            // use the one-argument form; both load the same resource.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            {
                Drawable tramiteIcon = resources.getDrawable(R.drawable.qr_icon, null);
                tramiteButton.setCompoundDrawablesWithIntrinsicBounds(tramiteIcon, null, null, null);
            }

            else
            {
                Drawable tramiteIcon = resources.getDrawable(R.drawable.qr_icon);
                tramiteButton.setCompoundDrawablesWithIntrinsicBounds(tramiteIcon, null, null, null);
            }

            // The label has a line break at index 12: "Mis trámites" covers 0 to 12 and "Iniciar
            // Sesión" covers 13 to 27 (14 characters), so the first line gets italic and the
            // second line bold.
            SpannableString tramiteLabel = new SpannableString("Mis trámites\nIniciar Sesión");
            tramiteLabel.setSpan(new StyleSpan(Typeface.BOLD), 13, 27, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tramiteLabel.setSpan(new StyleSpan(Typeface.ITALIC), 0, 12, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            // Smaller side padding than the logged-in label (10 instead of 20) leaves room for the
            // two-line text.
            tramiteButton.setPadding(10, 0, 10, 0);
            tramiteButton.setText(tramiteLabel);

            // With a list attached, it is removed and the catalog is shown again, committed as two
            // separate transactions.
            if (tramitesFragment != null)
            {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.remove(tramitesFragment);
                transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                transaction.commit();

                FragmentTransaction transaction2 = getSupportFragmentManager().beginTransaction();
                transaction2.show(homeFragment);
                transaction2.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                transaction2.commit();

                // Cleared so the next login or search creates a new list instead of showing a
                // removed fragment.
                tramitesFragment = null;
            }

            else
            {
                // No list was ever attached, so only the catalog needs to be made visible.
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.show(homeFragment);
                transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                transaction.commit();
            }
        }

        else if (resultCode == 1111)
        {
            // Login result: a tutorial flag stored in the "DataDefaul" preferences (false when
            // absent) decides whether TutorialActivity opens first; the login views are updated
            // either way.
            SharedPreferences sharedPref = getApplicationContext().getSharedPreferences("DataDefaul", Context.MODE_PRIVATE);
            Boolean tutorial = sharedPref.getBoolean("ShowTutorial", false);

            if (tutorial)
            {
                Intent tutorialIntent = new Intent(this, TutorialActivity.class);
                startActivityForResult(tutorialIntent, 0);
            }

            // The login only counts if a person is now stored; otherwise an error toast is shown
            // and the screen stays logged out.
            Person person = ServiceHelper.findAccessedEntity();

            if (person != null)
            {
                // The installation is refreshed before the views so its channel list gains the
                // person's channel.
                updateInstallation();
                Toast.makeText(getApplicationContext(), "¡Bienvenido!", Toast.LENGTH_SHORT).show();
                initialsTextView.setVisibility(View.VISIBLE);
                nameTextView.setVisibility(View.VISIBLE);
                menuCircleLayout.setVisibility(View.VISIBLE);
                loggedMenuItem.setVisible(true);
                searchButton.setVisibility(View.VISIBLE);
                bellButton.setVisibility(View.VISIBLE);

                // Initials are the first two letters of the upper-cased name, or fewer for short
                // names: "ana" gives "AN", "b" gives "B", and an empty name gives "".
                DashboardActivity.this.initialsTextView.setText(person.getName().toUpperCase().substring(0, Math.min(2, person.getName().length())));
                DashboardActivity.this.nameTextView.setText(person.getName().toUpperCase());
                // Starts an unread-notices request whose DashboardBadgeCallback reports back to
                // this activity.
                ServiceHelper.fetchUnreadNotifications(Environment.PROD, new DashboardBadgeCallback(DashboardActivity.this));

                // The tramite tab gets the selected look and the catalog tab the unselected look,
                // because the list is shown below.
                tramiteButton.setText("Mis trámites");
                tramiteButton.setBackgroundColor(Color.parseColor("#5b93e5"));
                tramiteButton.setTextColor(Color.parseColor("#FFFFFF"));
                catalogButton.setBackgroundColor(Color.parseColor("#FFFFFF"));
                catalogButton.setTextColor(Color.parseColor("#676d78"));

                Resources resources = getResources();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                {

                    Drawable tramiteIcon = resources.getDrawable(R.drawable.tramites_icon_selected, null);
                    Drawable catalogIcon = resources.getDrawable(R.drawable.catalogo_icon_no_selected, null);
                    catalogButton.setCompoundDrawablesWithIntrinsicBounds(catalogIcon, null, null, null);
                    tramiteButton.setCompoundDrawablesWithIntrinsicBounds(tramiteIcon, null, null, null);
                }
                else
                {
                    Drawable tramiteIcon = resources.getDrawable(R.drawable.tramites_icon_selected);
                    Drawable catalogIcon = resources.getDrawable(R.drawable.catalogo_icon_no_selected);
                    catalogButton.setCompoundDrawablesWithIntrinsicBounds(catalogIcon, null, null, null);
                    tramiteButton.setCompoundDrawablesWithIntrinsicBounds(tramiteIcon, null, null, null);
                }

                // First login in this instance: a list with an empty tipoSortEnum is added to the
                // same container and the catalog is hidden under it.
                if (tramitesFragment == null)
                {
                    Bundle args = new Bundle();
                    args.putString("tipoSortEnum", "");
                    new TramitesListFragment();
                    tramitesFragment = TramitesListFragment.newInstance(args);

                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.add(R.id.frameLayoutTramites, tramitesFragment, null);
                    transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                    transaction.commit();

                    FragmentTransaction transaction2 = getSupportFragmentManager().beginTransaction();
                    transaction2.hide(homeFragment);
                    transaction2.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                    transaction2.commit();
                }

                else
                {
                    // A list already exists, so it is shown again over the hidden catalog instead
                    // of being rebuilt.
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.hide(homeFragment);
                    transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                    transaction.commit();

                    FragmentTransaction transaction2 = getSupportFragmentManager().beginTransaction();
                    transaction2.show(tramitesFragment);
                    transaction2.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                    transaction2.commit();
                }
            }

            else
            {
                Toast.makeText(getApplicationContext(), "¡Ocurrió un error reintente de nuevo!", Toast.LENGTH_SHORT).show();
            }
        }

        else if (resultCode == 16)
        {
            // Search result: the tramite tab is styled as selected, and the list is rebuilt with
            // the search filters from the returned intent.
            tramiteButton.setText("Mis trámites");
            tramiteButton.setBackgroundColor(Color.parseColor("#5b93e5"));
            tramiteButton.setTextColor(Color.parseColor("#FFFFFF"));
            catalogButton.setBackgroundColor(Color.parseColor("#FFFFFF"));
            catalogButton.setTextColor(Color.parseColor("#676d78"));

            Resources resources = getResources();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            {

                Drawable tramiteIcon = resources.getDrawable(R.drawable.tramites_icon_selected, null);
                Drawable catalogIcon = resources.getDrawable(R.drawable.catalogo_icon_no_selected, null);
                catalogButton.setCompoundDrawablesWithIntrinsicBounds(catalogIcon, null, null, null);
                tramiteButton.setCompoundDrawablesWithIntrinsicBounds(tramiteIcon, null, null, null);
            }
            else
            {
                Drawable tramiteIcon = resources.getDrawable(R.drawable.tramites_icon_selected);
                Drawable catalogIcon = resources.getDrawable(R.drawable.catalogo_icon_no_selected);
                catalogButton.setCompoundDrawablesWithIntrinsicBounds(catalogIcon, null, null, null);
                tramiteButton.setCompoundDrawablesWithIntrinsicBounds(tramiteIcon, null, null, null);
            }

            // Arguments are copied from the result intent; missing string extras arrive as null,
            // and the two missing int filters default to 0.
            Bundle args = new Bundle();
            args.putString("tipoSortEnum", "busqueda");
            // This branch reads extras from data without a null check, so the returning activity
            // must supply an intent with this result code.
            args.putString("idGlobal", data.getStringExtra("idGlobal"));
            args.putString("tag", data.getStringExtra("tag"));
            args.putInt("idEstatus", data.getIntExtra("idFiltroEstatus", 0));
            args.putInt("idResolucion", data.getIntExtra("idFiltroResolucion", 0));
            args.putString("fechaIni", data.getStringExtra("fechaInicial"));
            args.putString("fechaFin", data.getStringExtra("fechaFinal"));

            // No list yet: a new one is added with these arguments and the catalog is hidden.
            if (tramitesFragment == null)
            {
                new TramitesListFragment();
                tramitesFragment = TramitesListFragment.newInstance(args);

                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.frameLayoutTramites, tramitesFragment, null);
                transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                transaction.commit();

                FragmentTransaction transaction2 = getSupportFragmentManager().beginTransaction();
                transaction2.hide(homeFragment);
                transaction2.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                transaction2.commit();
            }

            else
            {
                // The arguments are passed only through newInstance, so a new search removes the
                // old list and adds a new one instead of updating it.
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.remove(tramitesFragment);
                transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                transaction.commit();

                new TramitesListFragment();
                tramitesFragment = TramitesListFragment.newInstance(args);
                FragmentTransaction transaction2 = getSupportFragmentManager().beginTransaction();
                transaction2.add(R.id.frameLayoutTramites, tramitesFragment, null);
                transaction2.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                transaction2.commit();

                FragmentTransaction transaction3 = getSupportFragmentManager().beginTransaction();
                transaction3.hide(homeFragment);
                transaction3.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                transaction3.commit();
            }
        }
        else if (resultCode == 2020)
        {
            // Local search result: the same tab styling and fragment replacement as code 16, but
            // the list only gets tipoSortEnum set to "busquedaLocal" and reads nothing from the
            // returned intent.
            tramiteButton.setText("Mis trámites");
            tramiteButton.setBackgroundColor(Color.parseColor("#5b93e5"));
            tramiteButton.setTextColor(Color.parseColor("#FFFFFF"));
            catalogButton.setBackgroundColor(Color.parseColor("#FFFFFF"));
            catalogButton.setTextColor(Color.parseColor("#676d78"));

            Resources resources = getResources();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            {

                Drawable tramiteIcon = resources.getDrawable(R.drawable.tramites_icon_selected, null);
                Drawable catalogIcon = resources.getDrawable(R.drawable.catalogo_icon_no_selected, null);
                catalogButton.setCompoundDrawablesWithIntrinsicBounds(catalogIcon, null, null, null);
                tramiteButton.setCompoundDrawablesWithIntrinsicBounds(tramiteIcon, null, null, null);
            }
            else
            {
                Drawable tramiteIcon = resources.getDrawable(R.drawable.tramites_icon_selected);
                Drawable catalogIcon = resources.getDrawable(R.drawable.catalogo_icon_no_selected);
                catalogButton.setCompoundDrawablesWithIntrinsicBounds(catalogIcon, null, null, null);
                tramiteButton.setCompoundDrawablesWithIntrinsicBounds(tramiteIcon, null, null, null);
            }

            Bundle args = new Bundle();
            args.putString("tipoSortEnum", "busquedaLocal");

            if (tramitesFragment == null)
            {
                new TramitesListFragment();
                tramitesFragment = TramitesListFragment.newInstance(args);

                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.frameLayoutTramites, tramitesFragment, null);
                transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                transaction.commit();

                FragmentTransaction transaction2 = getSupportFragmentManager().beginTransaction();
                transaction2.hide(homeFragment);
                transaction2.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                transaction2.commit();
            }

            else
            {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.remove(tramitesFragment);
                transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                transaction.commit();

                new TramitesListFragment();
                tramitesFragment = TramitesListFragment.newInstance(args);
                FragmentTransaction transaction2 = getSupportFragmentManager().beginTransaction();
                transaction2.add(R.id.frameLayoutTramites, tramitesFragment, null);
                transaction2.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                transaction2.commit();

                FragmentTransaction transaction3 = getSupportFragmentManager().beginTransaction();
                transaction3.hide(homeFragment);
                transaction3.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                transaction3.commit();
            }
        }
    }

    /**
     * Delegates unchanged; for a logged-in person the back key is consumed in onKeyDown before
     * default back handling can start.
     */
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }


    /**
     * Binds every view, wires the drawer and click listeners, adds the catalog fragment and then
     * applies the logged-in or logged-out look. It ends with the installation and connection
     * updates, which need the views bound first.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dashboard);

        // Stored in the static field so code outside this instance can reach the root view.
        contentView = findViewById(android.R.id.content);
        // Registers for push results; onDestroy removes it again, so the listener list never keeps
        // a destroyed dashboard.
        ServiceHelper.pushListeners.add(this);

        // Hidden until updateConnectionStatus, called at the end of onCreate, decides whether
        // there is a network.
        layoutNoRed = (LinearLayout)findViewById(R.id.layoutNoRed);
        layoutNoRed.bringToFront();
        layoutNoRed.setVisibility(View.GONE);

        toolbar = (Toolbar)findViewById(R.id.toolbarDashboard);
        setSupportActionBar(toolbar);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        searchButton = (ImageButton)findViewById(R.id.toolbar_imagebutton_searchdashboard);
        filterProgressBar = (ProgressBar)findViewById(R.id.progressBarfilter);
        bellButton = (ImageButton)findViewById(R.id.toolbar_imagebutton_belldashboard);
        bellProgressBar = (ProgressBar)findViewById(R.id.progressBarBell);
        // Both spinners start hidden and are shown only by other code while a request runs.
        bellProgressBar.setVisibility(View.GONE);
        noticesTextView = (TextView)findViewById(R.id.toolbar_textview_avisosdashboard);
        NestedScrollView nestedScrollView = (NestedScrollView)findViewById(R.id.nestedTramitesView);
        catalogButton = (Button)findViewById(R.id.catalogoButton);
        tramiteButton = (Button)findViewById(R.id.tramiteButton);

        filterProgressBar.setVisibility(View.INVISIBLE);

        drawer = (DrawerLayout)findViewById(R.id.drawer_layoutdashboard);
        // The toggle links the toolbar icon to the drawer, and syncState makes the icon match the
        // drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView)findViewById(R.id.nav_viewdashboard);
        navigationView.setNavigationItemSelectedListener(this);

        // The header views come from header index 0 of the navigation view, not from the activity
        // layout, so findViewById on the activity would not find them.
        initialsTextView = (TextView)navigationView.getHeaderView(0).findViewById(R.id.textView_siglas);
        nameTextView = (TextView)navigationView.getHeaderView(0).findViewById(R.id.textView_nombre);
        loggedMenuItem = navigationView.getMenu().findItem(R.id.menuLogued);
        menuCircleLayout = (LinearLayout)navigationView.getHeaderView(0).findViewById(R.id.MenuCircle);

        noticesTextView.setText("");
        noticesTextView.setVisibility(View.INVISIBLE);

        searchButton.setOnClickListener(new DashboardBusquedaClickListener(this));
        // The bell and search listeners are attached in both states; the buttons are only hidden,
        // not disabled, when logged out.
        bellButton.setOnClickListener(new DashboardAvisosClickListener(this));

        backgroundImage = (ImageView)findViewById(R.id.backgroundImage);

        // Picasso shows the placeholder drawable until the remote background loads, and it stays
        // in place if the load fails.
        Picasso.with(getApplicationContext())
            .load(ImageUrls.getBackgroundImageUrl())
            .placeholder(R.drawable.gobmx)
            .into(backgroundImage);

        // A new activity instance always starts with this field null, so the catalog is added once
        // per instance.
        if (homeFragment == null)
        {
            homeFragment = new CatalogosFragment();

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.frameLayoutTramites, homeFragment, null);
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
            transaction.commit();
        }

        // Logged-in start: the header and toolbar controls are shown, and the tramite tab gets the
        // unselected look because the catalog is what is on screen.
        if (ServiceHelper.findAccessedEntity() != null)
        {
            initialsTextView.setVisibility(View.VISIBLE);
            nameTextView.setVisibility(View.VISIBLE);
            menuCircleLayout.setVisibility(View.VISIBLE);
            loggedMenuItem.setVisible(true);

            Person person = ServiceHelper.findAccessedEntity();
            // Same initials rule as the login branch: at most the first two upper-cased letters of
            // the name.
            initialsTextView.setText(person.getName().toUpperCase().substring(0, Math.min(2, person.getName().length())));
            nameTextView.setText(person.getName().toUpperCase());

            tramiteButton.setBackgroundColor(Color.parseColor("#FFFFFF"));
            tramiteButton.setTextColor(Color.parseColor("#676d78"));

            Resources resources = getResources();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            {
                Drawable tramiteIcon = resources.getDrawable(R.drawable.tramites_icon_no_selected, null);
                tramiteButton.setCompoundDrawablesWithIntrinsicBounds(tramiteIcon, null, null, null);
            }

            else
            {
                Drawable tramiteIcon = resources.getDrawable(R.drawable.tramites_icon_no_selected);
                tramiteButton.setCompoundDrawablesWithIntrinsicBounds(tramiteIcon, null, null, null);
            }

            // Wider padding than the logged-out two-line label, since the text is a single line
            // here.
            tramiteButton.setPadding(20, 0, 20, 0);
            tramiteButton.setText("Mis trámites");
            searchButton.setVisibility(View.VISIBLE);
            bellButton.setVisibility(View.VISIBLE);
            // Unread notices are fetched on each create; BadgeUpdateCallback reports back to this
            // activity.
            ServiceHelper.fetchUnreadNotifications(Environment.PROD, new BadgeUpdateCallback(this));
        }

        else
        {
            // Logged-out start: every person-bound control is hidden and the tramite tab shows the
            // QR icon with the sign-in label.
            initialsTextView.setVisibility(View.INVISIBLE);
            nameTextView.setVisibility(View.INVISIBLE);
            menuCircleLayout.setVisibility(View.INVISIBLE);
            loggedMenuItem.setVisible(false);
            searchButton.setVisibility(View.INVISIBLE);
            bellButton.setVisibility(View.INVISIBLE);

            tramiteButton.setBackgroundColor(Color.parseColor("#2A2A2A"));
            tramiteButton.setTextColor(Color.parseColor("#FFFFFF"));

            Resources resources = getResources();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            {
                Drawable tramiteIcon = resources.getDrawable(R.drawable.qr_icon, null);
                tramiteButton.setCompoundDrawablesWithIntrinsicBounds(tramiteIcon, null, null, null);
            }

            else
            {
                Drawable tramiteIcon = resources.getDrawable(R.drawable.qr_icon);
                tramiteButton.setCompoundDrawablesWithIntrinsicBounds(tramiteIcon, null, null, null);
            }

            // Same spans as in the logout paths: italic on "Mis trámites" (0 to 12) and bold on
            // "Iniciar Sesión" (13 to 27).
            SpannableString tramiteLabel = new SpannableString("Mis trámites\nIniciar Sesión");
            tramiteLabel.setSpan(new StyleSpan(Typeface.BOLD), 13, 27, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tramiteLabel.setSpan(new StyleSpan(Typeface.ITALIC), 0, 12, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tramiteButton.setPadding(10, 0, 10, 0);
            tramiteButton.setText(tramiteLabel);
        }

        // Tab listeners get this activity, so they can switch fragments and styles through its
        // public fields.
        catalogButton.setOnClickListener(new CatalogoTabClickListener(this));
        tramiteButton.setOnClickListener(new TramitesTabClickListener(this));

        // Called after all views are bound, because updateConnectionStatus changes layoutNoRed.
        updateInstallation();
        updateConnectionStatus(getApplicationContext());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu;
        getMenuInflater().inflate(R.menu.menu, menu);

        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public void onDestroy()
    {
        // Pairs with the add in onCreate so a destroyed dashboard gets no more push callbacks.
        super.onDestroy();
        ServiceHelper.pushListeners.remove(this);
    }

    /**
     * For a logged-in person the back key toggles the drawer, opening it when closed and closing
     * it when open, and is consumed. Logged-out users and all other keys get the default
     * behaviour.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (ServiceHelper.findAccessedEntity() != null)
        {
            if (keyCode == KeyEvent.KEYCODE_BACK)
            {
                if(drawer.isDrawerOpen(Gravity.START))
                {
                    drawer.closeDrawer(Gravity.START);
                }
                else
                {
                    drawer.openDrawer(Gravity.START);
                }
                return true;
            }
        }


        return super.onKeyDown(keyCode, event);
    }

    /**
     * Handles only request code 1: when every requested permission is granted it refreshes the
     * installation and opens QRActivity; otherwise it shows a non-cancelable warning dialog. Other
     * request codes are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        switch (requestCode) {
            case 1: {
                // If request is cancelled, the result arrays are empty.
                boolean permissionsGranted = grantResults.length > 0;
                // A single denied entry clears the flag; for example, with two permissions and
                // results granted then denied, the dialog is shown.
                for (int i = 0; i < permissions.length; i++)
                {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED)
                    {
                        permissionsGranted = false;
                    }
                }
                // The installation is saved again before the QR screen opens, so a newly granted
                // phone-state permission adds the IMEI to it.
                if (permissionsGranted)
                {
                    updateInstallation();
                    Intent qrIntent = new Intent(this, QRActivity.class);
                    // Request code 1 is used here, but onActivityResult dispatches on resultCode,
                    // so the returned code decides what happens.
                    startActivityForResult(qrIntent, 1);
                }

                else
                {
                    // Not cancelable, so the user has to pick one of the two buttons; accepting
                    // runs DashboardPermissionRequestListener and cancelling runs
                    // NoOpDialogClickListener, both bound to this activity.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setCancelable(false);
                    builder.setTitle("¡Advertencia!");
                    builder.setMessage("Es necesario aceptar todos los permisos para poder iniciar sesión y que la aplicación funcione correctamente.");

                    DialogInterface.OnClickListener accept = new DashboardPermissionRequestListener(this);

                    DialogInterface.OnClickListener cancel = new NoOpDialogClickListener(this);

                    builder.setPositiveButton("ACEPTAR", accept);
                    builder.setNegativeButton("CANCELAR", cancel);
                    builder.show();
                }
                return;
            }
        }
    }

    /**
     * Refreshes the state that can change while the screen is in the background, such as
     * permissions, badge count and network banner.
     */
    @Override
    public void onResume() {
        super.onResume();
        checkPermissions();

        // Sets the toolbar badge again after checkPermissions, so it is refreshed even when
        // checkPermissions took the missing-permission path.
        if (ServiceHelper.findAccessedEntity() != null)
        {
            if (ServiceHelper.getNotificationCount() > 0)
            {
                noticesTextView.setText(String.valueOf(ServiceHelper.getNotificationCount()));
                noticesTextView.setVisibility(View.VISIBLE);
            }

            else
            {
                noticesTextView.setText("");
                noticesTextView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Dispatches on the selected drawer item id; ids not listed fall through without action. The
     * drawer is always closed afterwards and true is returned so the item counts as handled.
     */
    @SuppressWarnings({ "StatementWithEmptyBody" }) @Override
    public boolean onNavigationItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        new Bundle();
        if (id == R.id.nav_notificaciones)
        {
            // The notices and archive screens are opened through tasks that receive this activity,
            // not started directly here.
            new NotificacionesLoadTask(this).execute();
        }

        else if (id == R.id.nav_archivarTramite)
        {
            new OpenArchivarTramiteTask(this).execute();
        }

        else if (id == R.id.nav_cerrarSesion)
        {
            // Logs the logout as a select-content event using the shared analytics bundle.
            analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_ID, "Logout");
            analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Usuario logout");
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, analyticsBundle);

            // A new blocking HUD (not cancellable, 50% dim) is shown for each logout; the unlink
            // callback gets this activity and can reach the HUD through getProgressDialog.
            progressDialog = new KProgressHUD(this);
            progressDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
            progressDialog.setCancellable(false);
            progressDialog.setAnimationSpeed(2);
            progressDialog.setDimAmount(0.5f); // 50% opacity
            progressDialog.show();

            // Logout goes through the server unlink call; the local state switch is left to
            // DashboardDataCallback.
            ServiceHelper.unlinkDevice(Environment.PROD, new DashboardDataCallback(this));
        }

        else if (id == R.id.nav_gobmx)
        {
            // These three items open external pages with ACTION_VIEW, so the system picks the
            // browser.
            Uri uri = Uri.parse("https://www.gob.mx");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }

        else if (id == R.id.nav_datos)
        {
            Uri uri = Uri.parse("https://datos.gob.mx");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }

        else if (id == R.id.nav_participa)
        {
            Uri uri = Uri.parse("https://www.gob.mx/participa/welcome");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }

        // Closed for every item, including ids that matched no branch.
        drawer.closeDrawer(Gravity.START);
        return true;
    }

    /**
     * Push callback: the message data map becomes JSON, and its "data" entry is parsed again as a
     * JSON string for idGlobal and isMacrotramite. A parse failure is only printed, leaving the
     * defaults "" and false, and data stays null if "data" itself is missing or invalid.
     */
    @Override
    public void onResult(RemoteMessage pushMessage)
    {
        JSONObject jsonData = new JSONObject(pushMessage.getData());
        String idGlobal = "";
        Boolean isMacrotramite = false;
        JSONObject data = null;
        try
        {
            data = new JSONObject(jsonData.getString("data"));
            idGlobal = data.getString("idGlobal");
            isMacrotramite = data.getBoolean("isMacrotramite");
        }

        catch (JSONException e)
        {
            e.printStackTrace();
        }

        // The popup view is inflated without a parent and sized to full width and content height.
        LayoutInflater inflater = (LayoutInflater)getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.custom_toast, null);
        int width = LinearLayout.LayoutParams.MATCH_PARENT;
        int height = LinearLayout.LayoutParams.WRAP_CONTENT;
        PopupWindow window = new PopupWindow(layout, width, height);

        // Posting to a main-looper Handler runs PushPopup on the UI thread whatever thread
        // delivered the message.
        new Handler(Looper.getMainLooper()).post(new PushPopup(this, layout, data, idGlobal, isMacrotramite, window));
        // The badge update runs 200 ms later, after the popup runnable posted just before it.
        new Handler(Looper.getMainLooper()).postDelayed(new NoticesCountUpdater(this), 200);
    }

    /**
     * Refreshes the current Parse installation only when it exists and already has a device token;
     * otherwise it does nothing. It writes device fields, a zero badge, the stored comments flag
     * and the channel list, then saves in the background.
     */
    public void updateInstallation()
    {
        if (ParseInstallation.getCurrentInstallation() != null)
        {
            ParseInstallation parseInstallation = ParseInstallation.getCurrentInstallation();

            if (parseInstallation.getDeviceToken() != null)
            {
                parseInstallation.put("Model", Build.MANUFACTURER);
                parseInstallation.put("Name", Build.MODEL);
                parseInstallation.put("badge", 0);
                parseInstallation.put("Ambiente", "PROD");
                // Read from the same "DataDefaul" preferences used for the tutorial flag; it
                // defaults to true when never stored.
                SharedPreferences preferences = getApplicationContext().getSharedPreferences("DataDefaul", Context.MODE_PRIVATE);
                Boolean recibirComentarios = preferences.getBoolean("recibirComentarios", true);
                parseInstallation.put("recibirComentarios", recibirComentarios);

                Person person = ServiceHelper.findAccessedEntity();

                // The channels value is replaced as a whole on every call: a logged-in person gets
                // DEFAULT, DEFAULT_ANDROID and their own channel, while logged out leaves only the
                // two defaults.
                if (person != null)
                {
                    JSONArray channelsArray = new JSONArray();
                    channelsArray.put("DEFAULT");
                    channelsArray.put("DEFAULT_ANDROID");
                    channelsArray.put(person.getChannel());

                    parseInstallation.put("channels", channelsArray);
                }

                else
                {
                    JSONArray channelsArray = new JSONArray();
                    channelsArray.put("DEFAULT");
                    channelsArray.put("DEFAULT_ANDROID");

                    parseInstallation.put("channels", channelsArray);
                }

                // The IMEI is read only when READ_PHONE_STATE is granted; otherwise the
                // installation is saved without changing that field.
                TelephonyManager telephonyManager = (TelephonyManager)getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);

                int readPhoneStatePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);

                if (readPhoneStatePermission == PackageManager.PERMISSION_GRANTED)
                {
                    parseInstallation.put("IMEI", telephonyManager.getDeviceId());
                    // Only this branch saves with InstallationSaveCallback, which receives the
                    // installation; the other branch saves with no callback.
                    parseInstallation.saveInBackground(new InstallationSaveCallback(this, parseInstallation));
                }
                else
                {
                    parseInstallation.saveInBackground();
                }
            }
        }
    }

    /**
     * Public form of the logout reset, the same steps as result code 1234, for callers outside
     * onActivityResult. It refreshes the installation first, then hides and clears every
     * person-bound view and drops the list fragment.
     */
    public void showLoggedOutState()
    {
        updateInstallation();
        initialsTextView.setVisibility(View.INVISIBLE);
        nameTextView.setVisibility(View.INVISIBLE);
        menuCircleLayout.setVisibility(View.INVISIBLE);
        loggedMenuItem.setVisible(false);
        searchButton.setVisibility(View.INVISIBLE);
        bellButton.setVisibility(View.INVISIBLE);
        noticesTextView.setText("");
        noticesTextView.setVisibility(View.INVISIBLE);
        initialsTextView.setText("");
        nameTextView.setText("");

        tramiteButton.setBackgroundColor(Color.parseColor("#2A2A2A"));
        tramiteButton.setTextColor(Color.parseColor("#FFFFFF"));

        Resources resources = getResources();
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            Drawable tramiteIcon = resources.getDrawable(R.drawable.qr_icon, null);
            tramiteButton.setCompoundDrawablesWithIntrinsicBounds(tramiteIcon, null, null, null);
        }

        else
        {
            Drawable tramiteIcon = resources.getDrawable(R.drawable.qr_icon);
            tramiteButton.setCompoundDrawablesWithIntrinsicBounds(tramiteIcon, null, null, null);
        }

        // Span ranges as in onCreate: italic 0 to 12 for the first line and bold 13 to 27 for
        // "Iniciar Sesión".
        SpannableString tramiteLabel=  new SpannableString("Mis trámites\nIniciar Sesión");
        tramiteLabel.setSpan(new StyleSpan(Typeface.BOLD), 13, 27, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tramiteLabel.setSpan(new StyleSpan(Typeface.ITALIC), 0, 12, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tramiteButton.setPadding(10, 0, 10, 0);
        tramiteButton.setText(tramiteLabel);

        if (tramitesFragment != null)
        {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.remove(tramitesFragment);
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
            transaction.commit();

            FragmentTransaction transaction2 = getSupportFragmentManager().beginTransaction();
            transaction2.show(homeFragment);
            transaction2.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
            transaction2.commit();

            tramitesFragment = null;
        }

        else
        {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.show(homeFragment);
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
            transaction.commit();
        }
    }

    /**
     * Restores the search button to full opacity and hides the filter spinner when the catalog
     * fails to load.
     */
    public void onCatalogLoadError()
    {
        searchButton.setAlpha(1);
        filterProgressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Static bridge for helpers holding a dashboard; it calls the instance method with the same
     * IMEI and object id.
     */
    public static void deleteOtherInstallations(DashboardActivity currentActivity, String imei, String objectId)
    {
        currentActivity.deleteOtherInstallations(imei, objectId);
    }

    /**
     * Shows the no-network banner unless at least one network reports CONNECTED.
     */
    public void updateConnectionStatus(Context context)
    {
        ConnectivityManager connMgr = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

        boolean isConnected = false;
        NetworkInfo[] networks = connMgr.getAllNetworkInfo();

        // All networks are scanned and one match is enough; for example, mobile disconnected and
        // Wi-Fi connected still hides the banner.
        for (int index = 0; index < networks.length; ++index)
        {
            if (networks[index].getState() == NetworkInfo.State.CONNECTED)
            {
                isConnected = true;
            }
        }

        if (isConnected)
        {
            layoutNoRed.setVisibility(View.GONE);
        }

        else
        {
            layoutNoRed.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Queries the installations endpoint for records whose IMEI matches the given value and whose
     * objectId is not the given one, then deletes each match with deleteInstallation. It runs
     * synchronously on the calling thread; JSON, URL and IO failures are printed and stop the
     * loop.
     */
    public final void deleteOtherInstallations(String imei, String objectId)
    {
        // Base URL and header names and values all come from the "Notificaciones" section of the
        // PROD environment config.
        JSONObject config = AppBase.config.getEnvironmentConfig(Environment.PROD);

        JSONObject jsonObject;
        InputStream inputStream = null;
        String result = null;

        try
        {
            // The base URL replaces URLPATH, and the where filter is URL-encoded in UTF-8; with
            // IMEI "123" and objectId "abc" the filter is
            // {"IMEI":{"$regex":"123"},"objectId":{"$ne":"abc"}}, which keeps the calling
            // installation out of the results.
            String requestUrl = "URLPATH/installations?where=".replace("URLPATH", config.getJSONObject("Notificaciones").getString("URL")) + URLEncoder.encode("{\"IMEI\":{\"$regex\":\"IMEIPATH\"},\"objectId\":{\"$ne\":\"OBJECTIDPATH\"}}".replace("IMEIPATH", imei).replace("OBJECTIDPATH", objectId), "UTF-8");
            URL url = new URL(requestUrl);

            HttpURLConnection urlConnection = (HttpURLConnection)url.openConnection();
            // Header names are read from the APPK and INSTALLATIONK config keys; the second
            // carries the current Parse installation id.
            urlConnection.setRequestProperty(config.getJSONObject("Notificaciones").getString("APPK"), config.getJSONObject("Notificaciones").getString("APP"));
            urlConnection.setRequestProperty(config.getJSONObject("Notificaciones").getString("INSTALLATIONK"), ParseInstallation.getCurrentInstallation().getInstallationId());
            urlConnection.setRequestProperty("Content-Type", "application/json");

            // Only a 200 response has its body read; any other status leaves result null and
            // nothing is deleted.
            int responseCode = urlConnection.getResponseCode();

            if(responseCode == HttpURLConnection.HTTP_OK)
            {
                inputStream = urlConnection.getInputStream();
                result = readStream(inputStream);
            }

            if (result != null)
            {
                jsonObject = new JSONObject(result);
                // A response without a "results" array deletes nothing; an empty array also
                // deletes nothing.
                if(jsonObject.has("results"))
                {
                    JSONArray array = jsonObject.getJSONArray("results");

                    //Se obtienen los objectid de las Installations a eliminar
                    for(int index = 0; index < array.length(); index++)
                    {
                        JSONObject installationObject = array.getJSONObject(index);
                        String installationObjectID = installationObject.getString("objectId");

                        //Se elimina el installation de la base de datos de Parse
                        deleteInstallation(installationObjectID, config);
                    }
                }
            }
        }

        catch(JSONException ex)
        {
            ex.printStackTrace();
        }

        catch(MalformedURLException e)
        {
            e.printStackTrace();
        }

        catch(IOException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Reads every line of the stream and joins them without separators: "{\n\"a\":1\n}" becomes
     * "{\"a\":1}", which is still valid JSON. On an IO error it returns whatever was read before
     * the error.
     */
    public final String readStream(InputStream inputStream)
    {
        StringBuffer data = new StringBuffer();
        String line;
        BufferedReader bufferedReader = null;

        try
        {
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream));

            while((line = bufferedReader.readLine()) != null)
            {
                data.append(line);
            }
        }

        catch(IOException e)
        {
            e.printStackTrace();
        }

        finally
        {
            // The reader is closed in finally so the stream is released even when reading fails.
            if (bufferedReader != null)
            {
                try
                {
                    bufferedReader.close();
                }

                catch(IOException e)
                {
                    e.printStackTrace();
                }
            }
        }

        return data.toString();
    }

    /**
     * Sends a DELETE for one installation object id to the same service, with the same headers as
     * the query, then reads the body from the input or error stream. Every failure is caught and
     * printed, so one failed delete does not stop the caller's loop.
     */
    public final void deleteInstallation(String installationObjectID, JSONObject config)
    {
        HttpURLConnection urlConnection = null;
        OutputStream outputStream = null;
        try
        {
            String requestUrl;
            //Configuración de la url
            requestUrl = "URLPATH/installations/OBJECTIDPATH".replace("URLPATH", config.getJSONObject("Notificaciones").getString("URL")).replace("OBJECTIDPATH", installationObjectID);
            // The object id is inserted into the path as given, without encoding.
            URL url = new URL(requestUrl);

            urlConnection = (HttpURLConnection)url.openConnection();
            urlConnection.setRequestProperty(config.getJSONObject("Notificaciones").getString("APPK"), config.getJSONObject("Notificaciones").getString("APP"));
            urlConnection.setRequestProperty(config.getJSONObject("Notificaciones").getString("INSTALLATIONK"), ParseInstallation.getCurrentInstallation().getInstallationId());
            urlConnection.setRequestProperty("Content-Type", "application/json");
            // Output is enabled and flushed with no body, so the DELETE request is sent without
            // content; timeouts are 5 s to connect and 6 s to read.
            urlConnection.setRequestMethod("DELETE");
            urlConnection.setRequestProperty("charset", "utf-8");
            urlConnection.setDoOutput(true);
            urlConnection.setConnectTimeout(5000);
            urlConnection.setReadTimeout(6000);

            outputStream = urlConnection.getOutputStream();
            outputStream.flush();

            BufferedReader in;
            // Status below 400 reads the normal stream; 400 and above reads the error stream,
            // whose body is still parsed below.
            if (urlConnection.getResponseCode() < 400)
            {
                in = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
            }

            else
            {
                in = new BufferedReader(new InputStreamReader(urlConnection.getErrorStream()));
            }

            StringBuffer response = new StringBuffer(1024);
            String responseLine;

            while((responseLine = in.readLine()) != null)
            {
                response.append(responseLine);
            }

            in.close();

            // Parsing the body as JSON makes a response that is not JSON throw, and the catch
            // below only prints it.
            JSONObject responseJSON = new JSONObject(response.toString());
        }

        catch(Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            //Disconnecting
            if(outputStream != null)
            {
                try
                {
                    outputStream.close();
                }

                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }

            // Disconnect comes last, after the output stream is closed, so the connection is
            // released even when the request failed.
            if (urlConnection != null)
            {
                urlConnection.disconnect();
            }
        }
    }
}
