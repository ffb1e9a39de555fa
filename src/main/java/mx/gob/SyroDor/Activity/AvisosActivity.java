/*
 * Shows a list of notices parsed from a JSON array in the launching intent's "listaNotificaciones"
 * extra, one card per element. Each card has a procedure name, a description, a status coloured by
 * whether it reads TERMINADO, and an age label. The activity owns the JSONArray and hands that
 * same object to its inner AvisosAdapter, whose bind step reads each element's fields and calls
 * the activity's capitalize and formatElapsedTime helpers. From onResume until onStop the activity
 * sits in the shared push listener list, and each push becomes a popup posted to the main thread.
 * A menu action starts a remote status reset behind a progress HUD, and a swipe hands off to a
 * refresh runnable.
 */
package mx.gob.SyroDor.Activity;

import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gobmx.SyroDor.R;

import com.google.firebase.messaging.RemoteMessage;
import com.kaopiz.kprogresshud.KProgressHUD;
import app.enums.Environment;
import app.callbacks.PushListener;
import app.base.AppBase;

import app.ui.AvisosNotifyCallback;
import app.ui.AvisosRefreshRunnable;
import app.ui.AvisoPopupRunnable;
import app.ui.NotifyClickListener;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AvisosActivity extends AppCompatActivity
        implements SwipeRefreshLayout.OnRefreshListener, PushListener {

    /**
     * Static, so it holds the content view of the most recently created instance and can be read
     * without a reference to the activity; each onCreate overwrites it.
     */
    public static View contentView;

    /**
     * Notice list from the intent extra; the adapter stores this same array object, so changes
     * made to it are what the list shows after a notify.
     */
    public JSONArray avisos;

    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;

    public Bundle extras;

    public LinearLayout noConnectionLayout;
    /**
     * Holds the HUD shown by the notify-all menu action so it can be reached after that method
     * returns; null until that action runs.
     */
    public KProgressHUD progressDialog = null;
    public JSONArray cachedAvisos = null;

    /**
     * Returns the given activity's swipe layout field with no null check, so the activity must
     * already have passed onCreate.
     */
    public static SwipeRefreshLayout getRefreshLayout(AvisosActivity activity) {
        return activity.refreshLayout;
    }

    @Override
    public void onRefresh() {
        // Posting with a zero delay defers the refresh work to a later pass of the current
        // thread's looper rather than running it inside the swipe callback.
        new Handler().postDelayed(new AvisosRefreshRunnable(this), 0L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_avisos);

        AvisosActivity.contentView = findViewById(android.R.id.content);

        this.noConnectionLayout = (LinearLayout) findViewById(R.id.layoutNoRed);
        // Raised above its siblings so that, when made visible, the no-network banner is drawn
        // over the list; it starts hidden until updateConnectionState decides.
        this.noConnectionLayout.bringToFront();
        this.noConnectionLayout.setVisibility(View.GONE);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The extra must hold a JSON array string; a parse failure is only printed, and avisos
        // keeps its prior value for the adapter below.
        this.extras = getIntent().getExtras();
        try {
            this.avisos = new JSONArray(this.extras.getString("listaNotificaciones"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // FROM_HTML_MODE_LEGACY exists from API 24; older releases use the one-argument fromHtml.
        // The font tag sets the title's text colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            getSupportActionBar().setTitle(Html.fromHtml("<font color='#343434'>Avisos</font>", Html.FROM_HTML_MODE_LEGACY));
        } else {
            getSupportActionBar().setTitle(Html.fromHtml("<font color='#343434'>Avisos</font>"));
        }

        // ContextCompat.getColor is used above API 21; at 21 and below the deprecated
        // Resources.getColor is called directly.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            getSupportActionBar().setBackgroundDrawable( new ColorDrawable( ContextCompat.getColor(this.getApplicationContext(), R.color.colorFondoGrisClaro)));
        } else {
            getSupportActionBar().setBackgroundDrawable( new ColorDrawable( this.getResources().getColor(R.color.colorFondoGrisClaro)));
        }

        //Personalizar el listado
        this.recyclerView = (RecyclerView) this.findViewById(R.id.avisos_no_leidos);

        // Vertical and not reversed, so element 0 of the array is drawn at the top.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setItemAnimator( new DefaultItemAnimator() );

        // specify an adapter
        final AvisosActivity.AvisosAdapter adapter = new AvisosActivity.AvisosAdapter(this.avisos);
        recyclerView.setAdapter(adapter);

        this.refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        this.refreshLayout.setOnRefreshListener(this);

        // Sets the banner's initial visibility; onResume repeats the same check.
        this.updateConnectionState(this.getApplicationContext());
    }

    @Override
    public boolean onSupportNavigateUp() {
        Intent returnIntent = new Intent();
        // Up navigation reports result code 2020 to the caller and finishes this screen.
        setResult(2020, returnIntent);
        finish();
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result codes 1234 and 2020 from a child are passed on unchanged to this activity's
        // caller before finishing, so they travel back down the stack; any other result code
        // leaves this activity open.
        if (resultCode == 1234) {
            Intent returnIntent = new Intent();
            setResult(1234, returnIntent);
            finish();
        } else if (resultCode == 2020) {
            Intent returnIntent = new Intent();
            setResult(2020, returnIntent);
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_avisos, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the notificarTodos item is handled here; every other item goes straight to the
        // superclass.
        if (item.getItemId() != R.id.notificarTodos) return super.onOptionsItemSelected(item);
        Context context = this.recyclerView.getContext();

        KProgressHUD progressDialog = new KProgressHUD(context);
        progressDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        // Not cancellable, so the user cannot dismiss the spinner while the reset request is
        // outstanding.
        progressDialog.setCancellable(false);

        progressDialog.mAnimateSpeed = 2;
        progressDialog.setLabel("Notificando avisos");

        // The details text is set on the dialog's label field and also on its text view when that
        // view already exists, so the label shows whether or not the view has been created yet.
        KProgressHUD.ProgressDialog dialogView = progressDialog.mProgressDialog;
        dialogView.mDetailsLabel = "Espere un momento . . .";
        TextView messageView = dialogView.mDetailsText;
        if(messageView != null) {
            messageView.setText("Espere un momento . . .");
            dialogView.mDetailsText.setVisibility(View.VISIBLE);
        }

        progressDialog.show();
        // Stored on the activity, which is also handed to the callback below, so the HUD can be
        // reached after this method returns.
        this.progressDialog = progressDialog;

        // Asks the shared service helper for a status reset against the PROD environment; the
        // outcome goes to an AvisosNotifyCallback bound to this activity.
        AppBase.serviceHelper.requestStatusReset(Environment.PROD, new AvisosNotifyCallback(this));

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        this.updateConnectionState(this.getApplicationContext());
        // Paired with the removal in onStop; a resume after a stop registers the activity again.
        AppBase.serviceHelper.pushListeners.add(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        AppBase.serviceHelper.pushListeners.remove(this);
    }

    /**
     * Shows the no-network banner unless at least one network reported by getAllNetworkInfo is
     * CONNECTED, so an empty array counts as offline.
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
    public void onResult(RemoteMessage pushMessage) {
        String idGlobal = "";
        JSONObject content = null;

        // The push data map becomes a JSON object whose "data" entry is itself a JSON string
        // holding idGlobal; if any step fails, the error is printed and the popup still gets a
        // null content, an empty idGlobal, or both.
        JSONObject payload = new JSONObject(pushMessage.getData());
        try {
            String data = payload.getString("data");
            content = new JSONObject(data);
            idGlobal = content.getString("idGlobal");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Inflated with no parent, so the popup's own sizes, full width and wrapped height, decide
        // its layout.
        LayoutInflater inflater = (LayoutInflater) this.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(R.layout.custom_toast,null);

        // Initialize a new instance of popup window
        PopupWindow popupWindow = new PopupWindow(
                customView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        // Posted to the main looper so the popup's view calls run on the UI thread, whichever
        // thread delivered the push.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post( new AvisoPopupRunnable(this, customView, content, idGlobal, popupWindow) );
    }

    /**
     * Uppercases the first character and lowercases the rest, e.g. "EN PROCESO" becomes "En
     * proceso"; an empty string is returned as is.
     */
    public String capitalize(String phrase){
        if (phrase.isEmpty()) return phrase;
        phrase = phrase.substring(0, 1).toUpperCase() + phrase.substring(1, phrase.length()).toLowerCase();
        return phrase;
    }

    /**
     * Splits presentTime minus pastTime, in milliseconds, into whole days, hours, minutes and
     * seconds, and returns only the largest non-zero unit, or "fecha" past 30 days as a signal to
     * show a calendar date. For 90,061,000 ms (1 d 1 h 1 m 1 s) it returns "1 d"; for 5,000 ms it
     * returns "5 s".
     */
    public String formatElapsedTime(Date pastTime, Date presentTime) {

        long diff = presentTime.getTime() - pastTime.getTime();
        long dias = diff / (1000 * 60 * 60 * 24);
        long sec = (diff % (1000 * 60 * 60 * 24));
        long horas = sec / (1000 * 60 * 60);
        sec = sec % (1000 * 60 * 60);
        long minutos = sec / (1000 * 60);
        sec = sec % (1000 * 60);
        sec /= 1000;

        if(dias > 0){
            // Exactly 30 days still yields "30 d"; 31 or more yields "fecha".
            if(dias > 30) return "fecha";
            else return Long.toString(dias) + " d";
        }
        else{
            if(horas > 0){
                return Long.toString(horas)+" h";
            }
            else{
                if(minutos > 0)
                    return Long.toString(minutos)+" m";
                else return Long.toString(sec)+" s";
            }
        }
    }

    /**
     * One row per array element, with a separator above every row but the first.
     */
    public class AvisosAdapter extends RecyclerView.Adapter<AvisosAdapter.ViewHolder> {

        public JSONArray avisos;
        /**
         * As an inner class it reads the enclosing activity's helpers and resources directly; this
         * field exposes that outer reference.
         */
        public final AvisosActivity activity = AvisosActivity.this;

        public class ViewHolder extends RecyclerView.ViewHolder{

            public final AvisosAdapter adapter = AvisosAdapter.this;

            public TextView tramiteName;
            public TextView descripcion;
            public TextView estatus;
            public TextView fecha;
            public LinearLayout loadingLayout;
            public LinearLayout separator;
            public ImageView statusIcon;

            /**
             * Looks up the row's views once. The status icon starts hidden, and each row gets a
             * NotifyClickListener that holds this holder and the adapter.
             */
            public ViewHolder(View itemView){
                super(itemView);

                this.tramiteName = (TextView) itemView.findViewById(R.id.nombreTramite);
                this.descripcion = (TextView) itemView.findViewById(R.id.aviso);
                this.estatus = (TextView) itemView.findViewById(R.id.estatus_aviso);
                this.fecha = (TextView) itemView.findViewById(R.id.f_registro_aviso);
                this.loadingLayout = (LinearLayout) itemView.findViewById(R.id.LinearLayout_LoadingData_Aviso);
                this.statusIcon = (ImageView) itemView.findViewById(R.id.img_estatus);
                this.statusIcon.setVisibility(View.GONE);

                this.separator = (LinearLayout) itemView.findViewById(R.id.separador_detalle);

                itemView.setOnClickListener(new NotifyClickListener(this, AvisosAdapter.this));
            }
        }

        public AvisosAdapter(JSONArray avisos) {
            Boolean.valueOf(false);
            this.avisos = avisos;
        }

        @Override
        public AvisosAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){

            // Inflated against the parent without attaching it, so the RecyclerView adds the card
            // itself and takes the layout params from the parent.
            View cardView = LayoutInflater.from(AvisosActivity.this.getApplicationContext()).inflate(R.layout.aviso_no_leido, parent, false);

            return new AvisosAdapter.ViewHolder(cardView);
        }

        @Override
        public void onBindViewHolder(AvisosAdapter.ViewHolder holder, int position){

            try{
                holder.loadingLayout.setVisibility(View.GONE);
                // Shows the separator for every row except position 0.
                if(position != 0){
                    holder.separator.setVisibility(View.VISIBLE);
                }else{
                    holder.separator.setVisibility(View.GONE);
                }

                // A missing key or a wrong type throws JSONException, which is only printed; the
                // row keeps whatever the earlier steps set, so a recycled holder can still show
                // fields from its previous row.
                JSONObject detalle = this.avisos.getJSONObject(position);
                holder.descripcion.setText( detalle.getString("descripcion") );
                holder.tramiteName.setText(detalle.getString("nombreTramite").toUpperCase());

                String fechaTexto = "--/--/--";

                SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yy");
                Date now = new Date(System.currentTimeMillis());

                // A single space in fecCreacion marks a missing date and shows "--/--/--".
                // Otherwise the value is read as epoch milliseconds and the label is
                // formatElapsedTime's result, e.g. "3 h" for a notice three hours old, or dd/MM/yy
                // when that result is "fecha".
                if( !detalle.getString("fecCreacion").equals(" ") ){
                    Date date = new Date(detalle.getLong("fecCreacion"));

                    if(AvisosActivity.this.formatElapsedTime(date,now).equals("fecha")) {
                        fechaTexto = dateFormat.format(date);
                        holder.fecha.setText(fechaTexto);
                    }
                    else{
                        holder.fecha.setText( AvisosActivity.this.formatElapsedTime(date,now) );
                    }//Llama a la funcion
                }
                else
                    holder.fecha.setText(fechaTexto); //Dato vacio

                holder.estatus.setText( capitalize(detalle.getString("resolucionTramite")));

                // The match is case-insensitive, so "Terminado" and "TERMINADO" both get the
                // colorVerdeAviso colour and the check icon; any other status gets
                // colorAmarilloAviso and the dot icon.
                if(detalle.getString("resolucionTramite").toUpperCase().equals("TERMINADO")) {
                    // ResourcesCompat.getColor is used above API 16; at 16 and below the
                    // deprecated getColor is called.
                    if(Build.VERSION.SDK_INT> Build.VERSION_CODES.JELLY_BEAN) {
                        holder.estatus.setTextColor(ResourcesCompat.getColor(
                                AvisosActivity.this.getResources(),
                                R.color.colorVerdeAviso,
                                null
                            )
                        );
                    }else {
                        holder.estatus.setTextColor(AvisosActivity.this.getResources().getColor(R.color.colorVerdeAviso));
                    }

                    // The theme-taking getDrawable overload exists from API 21; earlier releases
                    // use the deprecated one-argument form.
                    if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP)
                        holder.statusIcon.setImageDrawable(AvisosActivity.this.getResources().getDrawable(R.drawable.check_icon, AvisosActivity.this.getApplicationContext().getTheme()));
                    else
                        holder.statusIcon.setImageDrawable(AvisosActivity.this.getResources().getDrawable(R.drawable.check_icon));
                }else{
                    if(Build.VERSION.SDK_INT> Build.VERSION_CODES.JELLY_BEAN){
                        holder.estatus.setTextColor(ResourcesCompat.getColor(
                                AvisosActivity.this.getResources(),
                                R.color.colorAmarilloAviso,
                                null
                            )
                        );
                    }else{
                        holder.estatus.setTextColor(AvisosActivity.this.getResources().getColor(R.color.colorAmarilloAviso));
                    }

                    if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP)
                        holder.statusIcon.setImageDrawable(AvisosActivity.this.getResources().getDrawable(R.drawable.dot_icon,AvisosActivity.this.getApplicationContext().getTheme()));
                    else
                        holder.statusIcon.setImageDrawable(AvisosActivity.this.getResources().getDrawable(R.drawable.dot_icon));
                }
            }catch(JSONException e){
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount(){
            // Reads the array's live length, so after the array changes a notify is needed for the
            // list to match it.
            return this.avisos.length();
        }
    }
}
