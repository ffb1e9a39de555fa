/*
 * Shows the tracking detail of one procedure, either as a plain procedure with detail and notice
 * tabs or as a macro-procedure that adds a third tab for its child procedures. onCreate reads the
 * launching intent's extras to pick the layout and look up only that layout's tab buttons. It then
 * starts a fetch through AppBase.serviceHelper, using DetalleResultHandler when the
 * plain-procedure detail button was found and DetalleBinder otherwise; refreshData repeats that
 * same choice. Three inner adapters turn Notificacion, Book and Post lists into rows, sharing
 * timeAgo and capitalize and reading the activity's tramite and tab buttons. Static getters expose
 * the views to the listener and callback classes that receive this activity. Between onResume and
 * onStop the activity sits in the push listener list, and onResult turns each incoming push
 * message into a popup.
 */
package mx.gob.SyroDor.Activity;

import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gobmx.SyroDor.R;
import com.nex3z.flowlayout.FlowLayout;

import com.google.firebase.messaging.RemoteMessage;
import app.enums.Environment;
import app.callbacks.PushListener;
import app.data.realm.Book;
import app.data.realm.Notificacion;
import app.data.realm.Post;
import app.base.AppBase;
import io.realm.RealmList;
import app.ui.DetalleBinder;
import app.ui.DetalleNotificationPopup;
import app.ui.DetalleRefreshTask;
import app.ui.DetalleResultHandler;
import app.ui.MacroAvisosTabClickListener;
import app.ui.MacroTramitesTabClickListener;
import app.ui.DetalleTabClickListener;
import app.ui.MacroDetalleTabClickListener;
import app.ui.AvisosTabClickListener;
import app.ui.TramiteItemClick;
import util.ViewHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as both the swipe-to-refresh listener and a push listener, so the same instance receives
 * gesture refreshes and push callbacks.
 */
public class DetalleActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, PushListener
{

    /**
     * Set in onCreate to the root content view. It is static, so it holds the view of the most
     * recently created instance, and onSupportNavigateUp uses it as the context for the dashboard
     * intent.
     */
    public static View contentView;

    /**
     * noNetworkLayout is shown or hidden only by checkConnection, so that method needs onCreate to
     * have run first.
     */
    public LinearLayout loadingLayout, macroButtonsLayout,tramitesButtonsLayout,noNetworkLayout;
    /**
     * The three macro buttons are assigned only in the isMacroTramite branch of onCreate and stay
     * null in plain mode; the null checks that attach listeners depend on this.
     */
    public Button detalleMacroButton; //Botón para la opción de detalle (para macro-tramites)
    public Button avisosMacroButton;  //Botón para la opción de avisos (para macro-tramites)
    public Button tramitesMacroButton; //Botón para la opción de trámites (para macro-tramites)
    public RecyclerView detalleRecycler;
    public RecyclerView avisosRecycler;
    /**
     * Looked up only in macro mode, unlike detalleRecycler and avisosRecycler, which every branch
     * of onCreate assigns.
     */
    public RecyclerView tramitesRecycler;
    /**
     * All three adapters start null; AvisoAdapter and TramitesAdapter change the tab buttons as
     * soon as they are constructed.
     */
    public EstatusTramiteAdapter estatusAdapter = null;
    public TramitesAdapter tramitesAdapter = null;
    public AvisoAdapter avisoAdapter = null;
    /**
     * A non-null detalleButton marks plain-procedure mode; onCreate and refreshData both branch on
     * it to pick the fetch path.
     */
    public Button detalleButton;
    public Button avisosButton;
    public SwipeRefreshLayout swipeRefresh;
    public Bundle extras;
    /**
     * AvisoAdapter's constructor calls isMacrotramite on this field, so it must be set before that
     * adapter is built.
     */
    public Post tramite;

    /**
     * Obtained in onCreate; copyToClipboard dereferences it, so it must not be called before
     * onCreate.
     */
    public ClipboardManager clipboardManager;

    /**
     * Header views that the static getters below return to the classes that fill them.
     */
    public TextView nombreTramite, institucion, avance, resolucion, lblIdGlobal, idMacro, idTramite, fechaRegistro;

    public ProgressBar progressBar;

    public FlowLayout mFlowLayout;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == 1234) {
            //Se propaga el resultado y se cierra la vista
            Intent intent = new Intent();
            setResult(1234, intent);
            finish();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detalle_tramite);

        //Set del contentView
        contentView = findViewById(android.R.id.content);

        noNetworkLayout = (LinearLayout) findViewById(R.id.layoutNoRed);
        // bringToFront keeps the no-network banner drawn above its siblings when checkConnection
        // later shows it; it starts hidden.
        noNetworkLayout.bringToFront();
        noNetworkLayout.setVisibility(View.GONE);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //**** Setup de variables de inicio***//
        extras = getIntent().getExtras();
        // getExtras is dereferenced directly, so the launching intent must carry extras.
        String idGlobal = extras.getString("idGlobal");
        // Bundle.getInt returns 0 when the key is absent.
        Integer tramiteId = extras.getInt("idTramite");

        //Macro-tramites
        macroButtonsLayout = (LinearLayout) findViewById(R.id.viewButtonsMacroTramites);
        tramitesButtonsLayout  = (LinearLayout) findViewById(R.id.viewButtonsTramites);

        // Three cases: a true flag gives the macro layout, while a false flag and a missing key
        // both give the plain layout through branches with the same setup.
        if(extras.containsKey("isMacroTramite")){
            if(extras.getBoolean("isMacroTramite")){
                //se despliega la vista para macro-tramites
                macroButtonsLayout.setVisibility(View.VISIBLE);
                //se esconde la vista normal de tramites
                tramitesButtonsLayout.setVisibility(View.GONE);
                //se realizan todas las referencias de recycledView y botones

                detalleMacroButton  = (Button) findViewById(R.id.buttonDetalleMacro);
                avisosMacroButton   = (Button) findViewById(R.id.buttonAvisosMacro);
                tramitesMacroButton = (Button) findViewById(R.id.buttonTramitesMacro);

                detalleRecycler     = (RecyclerView) findViewById(R.id.detalle_recycledView);
                avisosRecycler      = (RecyclerView) findViewById(R.id.avisos_recycledView);
                tramitesRecycler    = (RecyclerView) findViewById(R.id.tramites_recycledView);

                detalleRecycler.setVisibility(View.GONE);
                avisosRecycler.setVisibility(View.GONE);
                tramitesRecycler.setVisibility(View.GONE);

                // These two lists stop handling nested scroll on their own; tramitesRecycler keeps
                // the default.
                detalleRecycler.setNestedScrollingEnabled(false);
                avisosRecycler.setNestedScrollingEnabled(false);

                // From Android N the flagged Html.fromHtml overload is used and older devices use
                // the one-argument form; both colour the title with the font tag.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    getSupportActionBar().setTitle(Html.fromHtml("<font color='#343434'>Trazabilidad del macro-trámite</font>", Html.FROM_HTML_MODE_LEGACY));
                } else {
                    getSupportActionBar().setTitle(Html.fromHtml("<font color='#343434'>Trazabilidad del macro-trámite</font>"));
                }
            }else{
                //se esconde la vista para macro-tramites
                macroButtonsLayout.setVisibility(View.GONE);
                //se despliega la vista normal de tramites
                tramitesButtonsLayout.setVisibility(View.VISIBLE);

                detalleButton = (Button) findViewById(R.id.buttonDetalle);
                avisosButton = (Button) findViewById(R.id.buttonAvisos);
                detalleRecycler = (RecyclerView) findViewById(R.id.detalle_recycledView);
                avisosRecycler = (RecyclerView) findViewById(R.id.avisos_recycledView);
                detalleRecycler.setVisibility(View.GONE);
                avisosRecycler.setVisibility(View.GONE);

                detalleRecycler.setNestedScrollingEnabled(false);
                avisosRecycler.setNestedScrollingEnabled(false);

                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    getSupportActionBar().setTitle(Html.fromHtml("<font color='#343434'>Trazabilidad del trámite</font>", Html.FROM_HTML_MODE_LEGACY));
                } else {
                    getSupportActionBar().setTitle(Html.fromHtml("<font color='#343434'>Trazabilidad del trámite</font>"));
                }
            }
        }else{
            macroButtonsLayout.setVisibility(View.GONE);
            //se despliega la vista normal de tramites
            tramitesButtonsLayout.setVisibility(View.VISIBLE);

            detalleButton = (Button) findViewById(R.id.buttonDetalle);
            avisosButton = (Button) findViewById(R.id.buttonAvisos);
            detalleRecycler = (RecyclerView) findViewById(R.id.detalle_recycledView);
            avisosRecycler = (RecyclerView) findViewById(R.id.avisos_recycledView);
            detalleRecycler.setVisibility(View.GONE);
            avisosRecycler.setVisibility(View.GONE);
            detalleRecycler.setNestedScrollingEnabled(false);
            avisosRecycler.setNestedScrollingEnabled(false);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                getSupportActionBar().setTitle(Html.fromHtml("<font color='#343434'>Trazabilidad del trámite</font>", Html.FROM_HTML_MODE_LEGACY));
            } else {
                getSupportActionBar().setTitle(Html.fromHtml("<font color='#343434'>Trazabilidad del trámite</font>"));
            }
        }

        clipboardManager = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);

        // Above LOLLIPOP the colour comes from ContextCompat and below it from the older
        // Resources.getColor; both give the same light grey action bar.
        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getApplicationContext(),R.color.colorFondoGrisClaro)));
        }else{
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorFondoGrisClaro)));
        }

        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);

        // Swipe gestures call back into onRefresh on this activity.
        swipeRefresh.setOnRefreshListener(this);

        loadingLayout = (LinearLayout) findViewById(R.id.LinearLayout_LoadingData);

        // Listeners are attached only to buttons found for the current mode: the first two checks
        // apply in plain mode and the last three in macro mode.
        if(detalleButton!=null){
            detalleButton.setOnClickListener(new DetalleTabClickListener(this));
        }

        if(avisosButton!=null){
            avisosButton.setOnClickListener(new AvisosTabClickListener(this));
        }

        if(detalleMacroButton!=null){
            detalleMacroButton.setOnClickListener(new MacroDetalleTabClickListener(this));
        }

        if(avisosMacroButton!=null){
            avisosMacroButton.setOnClickListener(new MacroAvisosTabClickListener(this));
        }

        if(tramitesMacroButton!=null){
            tramitesMacroButton.setOnClickListener(new MacroTramitesTabClickListener(this));
        }

        // Plain mode calls fetchDetails with a DetalleResultHandler and macro mode calls
        // fetchByGlobalId with a DetalleBinder; both use Environment.PROD and the idGlobal extra.
        if(detalleButton!=null){
            loadDetalleWithHandler();
        }else{
            loadDetalleWithBinder();
        }

        // Connectivity is checked once at creation and again on every resume, so the banner
        // reflects the state each time the screen shows.
        checkConnection(getApplicationContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Check network connection
        checkConnection(getApplicationContext());
        // Setup pending items listener
        AppBase.serviceHelper.pushListeners.add(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        AppBase.serviceHelper.pushListeners.remove(this);
    }

    //Navegación hacia arriba desde la barra de acción
    @Override
    public boolean onSupportNavigateUp(){

        if(Integer.valueOf(getIntent().getExtras().getInt("actualizar"))==1){
            //Set NUEVA Activity de Resultado para actualizar Vista DETALLE //
            //Actualización de Datos en Vista: Dashboard.java ---//
            Intent intent = new Intent(contentView.getContext(),DashboardActivity.class);
            startActivityForResult(intent,2020);
        }else {
            //Regresamos a vista Dashboard Inmediatamente
            Intent intent = new Intent();
            setResult(2020, intent);
            finish();
        }

        return false;
    }

    /**
     * Reads idGlobal from the intent again instead of the cached extras field, and hands the
     * result to a handler bound to this activity; used in plain mode.
     */
    public void  loadDetalleWithHandler(){
        String guid = getIntent().getExtras().getString("idGlobal");
        AppBase.serviceHelper.fetchDetails(Environment.PROD,guid,new DetalleResultHandler(DetalleActivity.this));
    }

    /**
     * The macro-mode counterpart, fetching by global id into a binder bound to this activity.
     */
    public void loadDetalleWithBinder(){
        String guid = getIntent().getExtras().getString("idGlobal");
        AppBase.serviceHelper.fetchByGlobalId(Environment.PROD,guid,new DetalleBinder(DetalleActivity.this));
    }

    /**
     * Keeps refreshes on the same fetch path that onCreate chose for the current layout.
     */
    public void refreshData(){
        if(detalleButton!=null){
            loadDetalleWithHandler();
        }else{
            loadDetalleWithBinder();
        }
    }

    @Override
    public void onRefresh()
    {
        new Handler().postDelayed(new DetalleRefreshTask(DetalleActivity.this), 0);
    }

    /**
     * Renders notice rows; besides storing its list, the constructor also restyles the notice tab
     * for the current mode.
     */
    public class AvisoAdapter extends RecyclerView.Adapter
    {

        /**
         * getItemCount reads this list's size on every call, so the adapter follows whatever the
         * list holds.
         */
        public RealmList<Notificacion> items;

        public class ViewHolder extends RecyclerView.ViewHolder
        {
            public TextView aviso, estatusAviso, fRegistroAviso;
            public LinearLayout loadingLayoutAviso;

            public ViewHolder(View view)
            {
                super(view);
                aviso = (TextView) view.findViewById(R.id.aviso);
                estatusAviso = (TextView) view.findViewById(R.id.estatus_aviso);
                fRegistroAviso = (TextView) view.findViewById(R.id.f_registro_aviso);
                loadingLayoutAviso = (LinearLayout) view.findViewById(R.id.LinearLayout_LoadingData_Aviso);
            }
        }

        /**
         * Requires tramite to be set and, for the chosen mode, avisosMacroButton or avisosButton
         * to exist. An empty list makes the tab unclickable with the SinAviso text and the grey
         * no-notice style; a non-empty list sets the aviso text with the unselected tab style.
         */
        public AvisoAdapter(RealmList<Notificacion> items)
        {
            this.items = items;

            if(items.size() <= 0)
            {
                //Macro-trámites
                if(tramite.isMacrotramite()){
                    avisosMacroButton.setClickable(false);
                    avisosMacroButton.setText(R.string.SinAviso);

                    // Above JELLY_BEAN the background and colour are set through setBackground and
                    // ResourcesCompat; older devices fall back to the older drawable and colour
                    // calls with the same resources.
                    if(Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN)
                    {
                        avisosMacroButton.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.tab_no_avisos,null));
                        avisosMacroButton.setTextColor(ResourcesCompat.getColor(getResources(),R.color.colorGrisNoAviso,null));
                    }else{
                        avisosMacroButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.tab_no_avisos));
                        avisosMacroButton.setTextColor(getResources().getColor(R.color.colorGrisNoAviso));
                    }
                }
                //Trámites Normales
                else{
                    avisosButton.setClickable(false);
                    avisosButton.setText(R.string.SinAviso);

                    if(Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN)
                    {
                        avisosButton.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.tab_no_avisos,null));
                        avisosButton.setTextColor(ResourcesCompat.getColor(getResources(),R.color.colorGrisNoAviso,null));
                    }else{
                        avisosButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.tab_no_avisos));
                        avisosButton.setTextColor(getResources().getColor(R.color.colorGrisNoAviso));
                    }
                }
            }else{
                //Macro-trámites
                if(tramite.isMacrotramite()){
                    avisosMacroButton.setText(R.string.aviso);
                    if(Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN)
                    {
                        avisosMacroButton.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.tab_no_selected,null));
                        avisosMacroButton.setTextColor(ResourcesCompat.getColor(getResources(),R.color.colorGrisObscuro,null));
                    }else{
                        avisosMacroButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.tab_no_selected));
                        avisosMacroButton.setTextColor(getResources().getColor(R.color.colorGrisObscuro));
                    }
                }
                //Trámites Normales
                else{
                    avisosButton.setText(R.string.aviso);
                    if(Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN)
                    {
                        avisosButton.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.tab_no_selected,null));
                        avisosButton.setTextColor(ResourcesCompat.getColor(getResources(),R.color.colorGrisObscuro,null));
                    }else{
                        avisosButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.tab_no_selected));
                        avisosButton.setTextColor(getResources().getColor(R.color.colorGrisObscuro));
                    }
                }

            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
        {
            AvisoAdapter.ViewHolder viewHolder = (AvisoAdapter.ViewHolder) holder;

            Notificacion item = items.get(position);
            // Hides the row's own loading indicator once real data is bound.
            viewHolder.loadingLayoutAviso.setVisibility(View.GONE);
            // A description of a single space counts as empty and shows "--"; an empty string is
            // not matched and shows blank.
            if(item.getDescripcion().equals(" "))
            {
                viewHolder.aviso.setText("--");
            }
            else
            {
                viewHolder.aviso.setText(item.getDescripcion());
            }

            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yy");

            Date date = new Date(System.currentTimeMillis());
            // A creation time from 1 to 30 days back shows as relative text such as "2 h" or "5
            // d"; older or future times get "fecha" from timeAgo and fall back to the
            // day/month/two-digit-year format. A null date shows "--/--/--".
            if (item.getFechaCreacion() != null) {
                if (timeAgo(item.getFechaCreacion(), date).equals("fecha")) viewHolder.fRegistroAviso.setText(formatter.format(item.getFechaCreacion()));
                else viewHolder.fRegistroAviso.setText(timeAgo(item.getFechaCreacion(), date));
            } else {
                viewHolder.fRegistroAviso.setText("--/--/--");
            }

            // The status text is the string form of the notice's resolution.
            viewHolder.estatusAviso.setText(item.getResolucionTramite().toString());
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.detalle_aviso, parent, false);
            return new AvisoAdapter.ViewHolder(view);
        }

        @Override
        public int getItemCount()
        {
            return items.size();
        }

    }

    /**
     * Renders the status history; each Book row uses author as the status name, summary as the
     * resolution, link as the note and published as the date.
     */
    public class EstatusTramiteAdapter extends RecyclerView.Adapter
    {

        public RealmList<Book> items;

        public class ViewHolder extends RecyclerView.ViewHolder
        {

            public TextView fechaRegistroDetalle, estatusTramite, nota;
            public LinearLayout detalleNota;
            public ImageView imgEstatus;

            public ViewHolder(View view)
            {
                super(view);
                fechaRegistroDetalle = (TextView) view.findViewById(R.id.fecha_registro_detalle);
                estatusTramite = (TextView) view.findViewById(R.id.estatus_tramite);
                nota = (TextView) view.findViewById(R.id.nota);
                detalleNota = (LinearLayout) view.findViewById(R.id.detalle_nota);
                imgEstatus = (ImageView) view.findViewById(R.id.img_estatus);
            }

        }

        /**
         * Unlike the other two adapters, construction has no effect on the tab buttons.
         */
        public EstatusTramiteAdapter(RealmList<Book> items)
        {
            this.items = items;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
        {
            EstatusTramiteAdapter.ViewHolder viewHolder = (EstatusTramiteAdapter.ViewHolder) holder;

            Book item = items.get(position);

            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yy");

            Date date = new Date(System.currentTimeMillis());
            // getPublished is dereferenced here and then passed to timeAgo and the formatter, so
            // it must be non-null.
            if (!item.getPublished().toString().equals(" ")) {
                if (timeAgo(item.getPublished(), date).equals("fecha")) viewHolder.fechaRegistroDetalle.setText(formatter.format(item.getPublished()));
                else viewHolder.fechaRegistroDetalle.setText(timeAgo(item.getPublished(), date));
            } else {
                viewHolder.fechaRegistroDetalle.setText("--/--/--");
            }

            // Compared case-insensitively: a finished step shows "status - resolution", for
            // example "Terminado - aceptado" with the check icon. A rejected resolution gets the
            // cross icon and any other gets the dot.
            if(item.getAuthor().toUpperCase().equals("TERMINADO")) {
                viewHolder.estatusTramite.setText(item.getAuthor() + " - " + item.getSummary());

               if(item.getSummary().toUpperCase().equals("ACEPTADO")){
                    viewHolder.imgEstatus.setImageResource(R.drawable.check_icon);
                }
                else if(item.getSummary().toUpperCase().equals("RECHAZADO"))
                {
                    viewHolder.imgEstatus.setImageResource(R.drawable.cross_icon);
                }
                else
                {
                    viewHolder.imgEstatus.setImageResource(R.drawable.dot_icon);
                }
            }
            else{
                // Unfinished steps show only the status name and always use the dot icon.
                viewHolder.estatusTramite.setText(item.getAuthor());
                viewHolder.imgEstatus.setImageResource(R.drawable.dot_icon);
            }

            // Visibility is set on both branches so a recycled row never keeps a note from its
            // previous item; a blank or single-space link hides the note row.
            if(item.getLink().equals(" ") || item.getLink().equals("")) {
                viewHolder.detalleNota.setVisibility(View.GONE);
            } else {
                viewHolder.detalleNota.setVisibility(View.VISIBLE);
                viewHolder.nota.setText(ViewHelper.createBuilder("Nota: ").append(item.getLink()).toString());
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.detalle_tramite, parent, false);
            return new EstatusTramiteAdapter.ViewHolder(view);
        }

        @Override
        public int getItemCount()
        {
            return items.size();
        }

    }

    /**
     * Renders the child procedures of a macro-procedure; a click on a row's data area goes to
     * TramiteItemClick.
     */
    public class TramitesAdapter extends RecyclerView.Adapter
    {

        public RealmList<Post> items;
        /**
         * Gives code that holds only the adapter a way back to the outer activity.
         */
        public final DetalleActivity activity = DetalleActivity.this;

        public class ViewHolder extends RecyclerView.ViewHolder
        {

            public TextView nombreTramite, institucion, avisosTramites, estatusTramite, noTags, idTramiteMacro;
            public ImageView imgEstatus;
            public FlowLayout flowLayoutTags;
            public LinearLayout viewTramite,macrotramiteView, loadingLayout;
            public RelativeLayout relativeNotificaciones;
            public ImageButton agregarTag, archivarTramite;
            /**
             * Lets TramiteItemClick, which receives the holder, reach the adapter and its items.
             */
            public final TramitesAdapter adapter = TramitesAdapter.this;

            public ViewHolder(View view)
            {
                super(view);
                institucion = (TextView) view.findViewById(R.id.institucion);
                nombreTramite = (TextView) view.findViewById(R.id.nombreTramite);
                avisosTramites = (TextView) view.findViewById(R.id.avisostramites);
                viewTramite = (LinearLayout) view.findViewById(R.id.viewTramite);
                macrotramiteView = (LinearLayout) view.findViewById(R.id.macrotramiteView);
                idTramiteMacro = (TextView) view.findViewById(R.id.id_tramite_macro);
                relativeNotificaciones = (RelativeLayout) view.findViewById(R.id.relativeNotificaciones);
                ImageButton bellTramites = (ImageButton) view.findViewById(R.id.belltramites);
                estatusTramite = (TextView) view.findViewById(R.id.estatusTramite);
                noTags = (TextView) view.findViewById(R.id.noTags);
                imgEstatus = (ImageView) view.findViewById(R.id.img_estatus);
                flowLayoutTags = (FlowLayout) view.findViewById(R.id.flowLayoutTags);
                loadingLayout = (LinearLayout) view.findViewById(R.id.LinearLayout_LoadingData);
                agregarTag = (ImageButton) view.findViewById(R.id.agregarTag);
                archivarTramite = (ImageButton) view.findViewById(R.id.archivarTramite);
                // Hidden at creation; onBindViewHolder sets its visibility again on every bind
                // according to the status.
                archivarTramite.setVisibility(View.GONE);

                Resources resources = view.getResources();

                View linearLayout = view.findViewById(R.id.linearDatos);
                // Only the linearDatos area is clickable, and the listener gets this holder and
                // the adapter so it can work out the clicked item.
                linearLayout.setOnClickListener(new TramiteItemClick(this, TramitesAdapter.this));
            }

        }

        /**
         * Dereferences tramitesMacroButton, which exists only in macro mode, so this adapter works
         * only there. An empty list disables the tab with the SinTramites text and the grey
         * no-notice style.
         */
        public TramitesAdapter(RealmList<Post> items)
        {
            this.items = items;

            if(items.size() <= 0)
            {
                tramitesMacroButton.setClickable(false);
                tramitesMacroButton.setText(R.string.SinTramites);

                if(Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN)
                {
                    tramitesMacroButton.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.tab_no_avisos,null));
                    tramitesMacroButton.setTextColor(ResourcesCompat.getColor(getResources(),R.color.colorGrisNoAviso,null));
                }else{
                    tramitesMacroButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.tab_no_avisos));
                    tramitesMacroButton.setTextColor(getResources().getColor(R.color.colorGrisNoAviso));
                }
            }

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
        {
            final ViewHolder viewHolder = (ViewHolder) holder;

            Post item = items.get(position);

            RealmList tags =  item.getTags();

            // Clears tag chips left from the previous item when the holder is recycled; no chips
            // are added back in this method.
            viewHolder.flowLayoutTags.removeAllViews();

            // The add-tag button shows while there are fewer than 10 tags: 9 tags show it and 10
            // hide it.
            if(tags.size() < 10) viewHolder.agregarTag.setVisibility(View.VISIBLE);
            else viewHolder.agregarTag.setVisibility(View.GONE);

            // Macro items show the macro banner with the macro key and no padding. Other items
            // make the banner INVISIBLE, which keeps its space, and add 30 px of right padding.
            if(item.isMacrotramite()){
                viewHolder.idTramiteMacro.setText(item.getHomoclaveMacro());
                viewHolder.macrotramiteView.setVisibility(View.VISIBLE);
                viewHolder.viewTramite.setPadding(0,0,0,0);
            }else{
                viewHolder.macrotramiteView.setVisibility(View.INVISIBLE);
                viewHolder.viewTramite.setPadding(0,0,30,0);
                viewHolder.idTramiteMacro.setText(item.getHomoclave());
            }

            if(tags.size() > 0)
            {
                viewHolder.noTags.setVisibility(View.GONE);
            }
            else
            {
                viewHolder.noTags.setVisibility(View.VISIBLE);
            }

            // Institution and name must be non-null; the institution is shown in upper case.
            viewHolder.institucion.setText(item.getInstitucion().toUpperCase());
            viewHolder.nombreTramite.setText(item.getNombreTramite());
            viewHolder.avisosTramites.setText(String.valueOf(item.getNotices()));

            // A notice count of 0 hides the badge, while a count of 3 shows it with "3".
            if(item.getNotices() < 1)
            {
                viewHolder.relativeNotificaciones.setVisibility(View.GONE);
            }
            else{
                viewHolder.relativeNotificaciones.setVisibility(View.VISIBLE);
            }

            final String estatus = item.getEstatus();

            // Capitalized first, for example "EN PROCESO" becomes "En proceso"; the finished
            // branch below replaces this text.
            viewHolder.estatusTramite.setText(capitalize(estatus));

            // Status is matched case-insensitively. Rejected or cancelled gets the rejected colour
            // and cross with no archive button; finished shows the archive button and is styled by
            // its resolution; anything else gets the in-process colour and dot.
            if(estatus.toUpperCase().equals("RECHAZADO") || estatus.toUpperCase().equals("CANCELADO"))
            {
                viewHolder.archivarTramite.setVisibility(View.GONE);
                // The text colour splits at JELLY_BEAN into a themed and an unthemed helper, and
                // the icon splits separately at LOLLIPOP.
                if(android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN)
                {
                    ViewHelper.applyTextColorWithTheme(DetalleActivity.this,R.color.colorRechazado,null,viewHolder.estatusTramite);
                }else{
                    ViewHelper.applyTextColor(DetalleActivity.this,R.color.colorRechazado,viewHolder.estatusTramite);
                }

                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                {
                    ViewHelper.setIcon(DetalleActivity.this,getResources(),R.drawable.cross_icon,viewHolder.imgEstatus);
                }
                else
                {
                    ViewHelper.setIconLegacy(DetalleActivity.this,R.drawable.cross_icon,viewHolder.imgEstatus);
                }
            }
            else if(estatus.toUpperCase().equals("TERMINADO")){
                viewHolder.archivarTramite.setVisibility(View.VISIBLE);

                String resultado = item.getResolucion();
                // Uses the raw status and resolution strings, so "TERMINADO" and "ACEPTADO" appear
                // as "TERMINADO - ACEPTADO".
                viewHolder.estatusTramite.setText(estatus + " - " + resultado);

                if(resultado.toUpperCase().equals("ACEPTADO")){
                    if(android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN)
                    {
                        ViewHelper.applyTextColorWithTheme(DetalleActivity.this,R.color.colorAceptado,null,viewHolder.estatusTramite);
                    }else{
                        ViewHelper.applyTextColor(DetalleActivity.this,R.color.colorAceptado,viewHolder.estatusTramite);
                    }
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    {
                        ViewHelper.setIcon(DetalleActivity.this,getResources(),R.drawable.check_icon,viewHolder.imgEstatus);
                    }
                    else
                    {
                        ViewHelper.setIconLegacy(DetalleActivity.this,R.drawable.check_icon,viewHolder.imgEstatus);
                    }
                }
                else if(resultado.toUpperCase().equals("RECHAZADO"))
                {
                    if(android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN)
                    {
                        ViewHelper.applyTextColorWithTheme(DetalleActivity.this,R.color.colorRechazado,null,viewHolder.estatusTramite);
                    }else{
                        ViewHelper.applyTextColor(DetalleActivity.this,R.color.colorRechazado,viewHolder.estatusTramite);
                    }
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    {
                        ViewHelper.setIcon(DetalleActivity.this,getResources(),R.drawable.cross_icon,viewHolder.imgEstatus);
                    }
                    else
                    {
                        ViewHelper.setIconLegacy(DetalleActivity.this,R.drawable.cross_icon,viewHolder.imgEstatus);
                    }
                }
                else
                {
                    if(android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN)
                    {
                        ViewHelper.applyTextColorWithTheme(DetalleActivity.this,R.color.colorProceso,null,viewHolder.estatusTramite);
                    }else{
                        ViewHelper.applyTextColor(DetalleActivity.this,R.color.colorProceso,viewHolder.estatusTramite);
                    }

                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    {
                        ViewHelper.setIcon(DetalleActivity.this,getResources(),R.drawable.dot_icon,viewHolder.imgEstatus);
                    }
                    else
                    {
                        ViewHelper.setIconLegacy(DetalleActivity.this,R.drawable.dot_icon,viewHolder.imgEstatus);
                    }
                }
            }
            else
            {
                viewHolder.archivarTramite.setVisibility(View.GONE);
                if(android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN)
                {
                    ViewHelper.applyTextColorWithTheme(DetalleActivity.this,R.color.colorProceso,null,viewHolder.estatusTramite);
                }else{
                    ViewHelper.applyTextColor(DetalleActivity.this,R.color.colorProceso,viewHolder.estatusTramite);
                }

                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                {
                    ViewHelper.setIcon(DetalleActivity.this,getResources(),R.drawable.dot_icon,viewHolder.imgEstatus);
                }
                else
                {
                    ViewHelper.setIconLegacy(DetalleActivity.this,R.drawable.dot_icon,viewHolder.imgEstatus);
                }
            }

            // The loading overlay is hidden only after every field has been bound.
            viewHolder.loadingLayout.setVisibility(View.GONE);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.vista_tramites, parent, false);
            return new TramitesAdapter.ViewHolder(view);
        }

        @Override
        public int getItemCount()
        {
            return items.size();
        }

    }

    //Método Device Internet Check
    public void checkConnection(Context context){
        boolean status=false;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] networkInfos = manager.getAllNetworkInfo();
        for(int i=0; i<networkInfos.length; i++){
            if(networkInfos[i].getState()==NetworkInfo.State.CONNECTED){
                status=true;
            }
        }
        if(status){
            noNetworkLayout.setVisibility(View.GONE);
        }
        else{
            noNetworkLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Static accessors let classes that hold a DetalleActivity reach its views and refresh layout.
     */
    public static SwipeRefreshLayout getSwipeRefreshLayout(DetalleActivity activity) { return activity.swipeRefresh; }

    //Encabezado
    public static TextView getTxtNombreTramite(DetalleActivity activity) { return activity.nombreTramite; }
    public static TextView getTxtInstitucion(DetalleActivity activity) { return activity.institucion; }
    public static TextView getTxtAvance(DetalleActivity activity) { return activity.avance; }
    public static TextView getTxtResolucion(DetalleActivity activity) { return activity.resolucion; }
    public static TextView getLblIdGlobalTramite(DetalleActivity activity) { return activity.lblIdGlobal; }
    public static TextView getTxtIdMacro(DetalleActivity activity) { return activity.idMacro; }
    public static TextView getTxtIdTramite(DetalleActivity activity) { return activity.idTramite; }
    public static TextView getTxtFechaRegistro(DetalleActivity activity) { return activity.fechaRegistro; }
    public static FlowLayout getFlowLayoutTags(DetalleActivity activity) { return activity.mFlowLayout; }

    //Pestañas del trámite
    public static Button getDetalleButton(DetalleActivity activity) { return activity.detalleButton; }
    public static Button getAvisosButton(DetalleActivity activity) { return activity.avisosButton; }
    public static View getLoadingLayout(DetalleActivity activity) { return activity.loadingLayout; }

    //Pestañas del macro-trámite
    public static Button getDetalleMacroButton(DetalleActivity activity) { return activity.detalleMacroButton; }
    public static Button getAvisosMacroButton(DetalleActivity activity) { return activity.avisosMacroButton; }
    public static Button getTramitesMacroButton(DetalleActivity activity) { return activity.tramitesMacroButton; }

    /**
     * Replaces the primary clip with plain text labelled "text" and confirms with a short Toast on
     * the application context.
     */
    public void copyToClipboard(String text, String snackbarMessage)
    {
        ClipData clip = ClipData.newPlainText("text",text);
        clipboardManager.setPrimaryClip(clip);

        Toast.makeText(getApplicationContext(), snackbarMessage, Toast.LENGTH_SHORT).show();
    }

    /**
     * Upper-cases the first character and lower-cases the rest, for example "rechazado" becomes
     * "Rechazado". The input needs at least one character, since an empty string makes substring
     * throw StringIndexOutOfBoundsException.
     */
    public String capitalize(final String line) {
        return line.substring(0, 1).toUpperCase() + line.substring(1,line.length()).toLowerCase();
    }


    //Tiempo transcurrido en días, horas, minutos o segundos; "fecha" si no aplica
    public String timeAgo(Date then, Date now) {
        long duration = now.getTime() - then.getTime();

        // 86,400,000 ms make one day; each following remainder step keeps what is left for the
        // smaller units.
        long days = duration / (24 * 60 * 60 * 1000);
        duration   = duration % (24 * 60 * 60 * 1000);
        long hours = duration / (60 * 60 * 1000);
        duration   = duration % (60 * 60 * 1000);
        long minutes = duration / (60 * 1000);
        duration   = duration % (60 * 1000);
        long seconds = duration / 1000;

        // By this point duration holds only the sub-minute remainder, and Java's % keeps the
        // dividend's sign, so a then 5,000 ms in the future gives -5,000 here and returns "fecha".
        if (duration < 0) {
            return "fecha";
        } else if (days > 0) {
            // More than 30 days returns "fecha" so callers format an absolute date; for example 3
            // days 4 hours gives "3 d".
            if (days > 30) return "fecha";
            else return days + " d";
        } else {
            // For example 12,000,000 ms gives 0 days and 3 hours, so "3 h"; 90,000 ms gives "1 m";
            // 4,500 ms gives "4 s".
            if (hours > 0) return hours + " h";
            else
            if (minutes > 0) return minutes + " m";
            else return seconds + " s";
        }
    }

    @Override
    public void onResult(RemoteMessage pushMessage) throws JSONException
    {
        JSONObject json = new JSONObject(pushMessage.getData());
        String dataString = "";

        String idGlobal = "";
        Boolean isMacro = false;
        JSONObject data = null;

        try
        {
            // A failure at any step prints the stack trace and keeps the defaults reached so far:
            // idGlobal stays "" and isMacro false. data stays null if "data" is missing or
            // unparseable, and is non-null if only a later field fails.
            dataString = json.getString("data");
            data = new JSONObject(dataString);
            idGlobal = data.getString("idGlobal");
            isMacro = data.getBoolean("isMacrotramite");
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated from custom_toast with no root; the popup takes the full width and wraps its
        // height.
        View customView = inflater.inflate(R.layout.custom_toast,null);

        final PopupWindow popup = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Posting to the main looper makes DetalleNotificationPopup run on the UI thread, whatever
        // thread delivered onResult.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new DetalleNotificationPopup(DetalleActivity.this, customView, data, idGlobal, isMacro, popup));

    }

}
