/*
 * Shows the notices of one procedure, identified by the idGlobal extra, as a vertical list, and
 * reports the notices' status to the service as soon as the screen is created. onCreate reads the
 * extras, styles the action bar and shows a non-cancellable progress HUD. It then calls
 * AppBase.serviceHelper.updateStatus with a NotificacionesTramiteStatusCallback built on this
 * activity, and binds AvisosAdapter to the RealmList of notices found by that same id. The adapter
 * calls the activity's capitalize and formatElapsed helpers for each row. A no-network banner is
 * refreshed on creation and on every resume, and result codes are passed back to the calling
 * activity on up navigation or when a child returns 1234.
 */
package mx.gob.SyroDor.Activity;

import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gobmx.SyroDor.R;

import com.kaopiz.kprogresshud.KProgressHUD;
import app.enums.Environment;
import app.data.realm.Notificacion;
import app.base.AppBase;
import app.ui.NotificacionesTramiteStatusCallback;
import util.ViewHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

public class NotificacionesTramiteActivity extends AppCompatActivity {

    /**
     * Extras of the launching intent; onCreate reads idGlobal and idTramite from them, so the
     * activity expects to be started with a bundle.
     */
    public Bundle extras = null;
    /**
     * Id used both to report the status and to look up the procedure whose notices are listed.
     */
    public String globalId = null;
    public RecyclerView recyclerView;
    public AvisosAdapter adapter = null;
    /**
     * Public so that the status callback, which receives this activity, can reach the HUD;
     * onCreate shows it but does not dismiss it itself.
     */
    public KProgressHUD progressDialog = null;
    /**
     * Overlay shown when no network is connected; it must be looked up before
     * updateNetworkVisibility runs, which onCreate ensures by assigning it first.
     */
    public LinearLayout noNetworkLayout;


    /**
     * Shows the banner when none of the networks reported by the ConnectivityManager is in the
     * CONNECTED state, and hides it otherwise; an empty array leaves the flag false and so shows
     * the banner.
     */
    public void updateNetworkVisibility(Context context){
        NetworkInfo[] netInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo();
        Boolean haveConnectedNetwork=false;

        // Check each network one by one to see whether any of them is connected.
        for (int i=0; i<netInfo.length; i++) {
            if (netInfo[i].getState() == NetworkInfo.State.CONNECTED){
                haveConnectedNetwork = true;
            }
        }

        if(!haveConnectedNetwork) {
            noNetworkLayout.setVisibility(View.VISIBLE);
        }else{
            noNetworkLayout.setVisibility((View.GONE));
        }
    }



    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation closes this screen with result code 2020 for the caller, instead of the
        // default parent navigation.
        setResult(2020, new Intent());
        finish();
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child that finishes with 1234 makes this screen finish with 1234 too, so the code
        // travels up the stack of activities; other result codes leave this screen open.
        if (resultCode == 1234) {
            setResult(1234, new Intent());
            finish();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notificacionestramite);
        View rootView = findViewById(android.R.id.content);
        noNetworkLayout = (LinearLayout) findViewById(R.id.layoutNoRed);
        // Brought to the front so the banner draws above the list, and kept hidden until
        // updateNetworkVisibility decides at the end of onCreate.
        noNetworkLayout.bringToFront();
        noNetworkLayout.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Extract information

        extras = getIntent().getExtras();
        // Precondition: the intent carries extras; with none, getExtras returns null and this call
        // throws.
        globalId = extras.getString("idGlobal");
        Integer idTramite = extras.getInt("idTramite");

        // Html.fromHtml with a mode flag exists from API 24 (N); older versions use the
        // one-argument form. Both render the fixed title in the colour given by the font tag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            getSupportActionBar().setTitle(Html.fromHtml("<font color='#343434'>" + "Avisos del trámite" + "</font>", Html.FROM_HTML_MODE_LEGACY));
        } else {
            getSupportActionBar().setTitle(Html.fromHtml("<font color='#343434'>" + "Avisos del trámite" + "</font>"));
        }

        // ContextCompat.getColor is used above API 21 and Resources.getColor otherwise; both
        // resolve the same colour resource.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getApplicationContext(), R.color.colorFondoGrisClaro)));
        } else {
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorFondoGrisClaro)));
        }
        // Get the recycler view
        recyclerView = (RecyclerView) findViewById(R.id.avisos_no_leidos_tramite);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(layoutManager);
        ViewHelper.setupRecyclerView(recyclerView);

        // We create a loading progress dialog
        progressDialog = new KProgressHUD(recyclerView.getContext());
        // Non-cancellable, so the user cannot dismiss the HUD with back while it is showing.
        progressDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        progressDialog.setCancellable(false);
        progressDialog.mAnimateSpeed = 2;
        progressDialog.setLabel(getApplicationContext().getResources().getString(R.string.notificandoAvisos));
        // The HUD is shown before the status request that follows is sent, with globalId passed
        // twice and the value 2; the callback gets this activity and, through its public fields,
        // the HUD.
        progressDialog.show();
        // We first query the service
        AppBase.serviceHelper.updateStatus(Environment.PROD, globalId, 2, globalId, new NotificacionesTramiteStatusCallback(this));

        // Create a new adapter and bind it to the list
        io.realm.RealmList<Notificacion> notifications = AppBase.serviceHelper.findTramiteByGlobalId(globalId).getNotificaciones();
        // The adapter keeps the RealmList returned for globalId and reads size and rows from it
        // directly; a procedure with this id must exist locally, since the lookup result is
        // dereferenced at once.
        adapter = new NotificacionesTramiteActivity.AvisosAdapter(notifications);
        recyclerView.setAdapter(adapter);

        updateNetworkVisibility(getApplicationContext());

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every resume so the banner follows connectivity changes made while the
        // screen was in the background.
        updateNetworkVisibility(getApplicationContext());
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Upper-cases the first character and lower-cases the rest, e.g. TERMINADO becomes Terminado;
     * an empty string is returned unchanged because substring(0,1) would throw on it.
     */
    public String capitalize(String str)
    {
        if (str.isEmpty()) return str;
        return str.substring(0,1).toUpperCase()+str.substring(1,str.length()).toLowerCase();
    }

    /**
     * Reduces the gap between the two dates to its largest non-zero unit by peeling off days,
     * hours, minutes and seconds with successive divisions and remainders. Example: 90,061,000 ms
     * is 1 day, 1 h, 1 min and 1 s, and returns 1 d; 3,720,000 ms is 0 days and 1 h, and returns 1
     * h. Gaps over 30 whole days return the marker fecha, which onBindViewHolder replaces with the
     * formatted date; a gap of exactly 30 days still returns 30 d.
     */
    public String formatElapsed(Date createdAt, Date checkTime) {
        long duration  = checkTime.getTime() - createdAt.getTime();

        long diffInDays = duration / (1000 * 60 * 60 * 24);
        duration = duration % (1000 * 60 * 60 * 24);

        long diffInHours = duration / (1000 * 60 * 60);
        duration = duration % (1000 * 60 * 60) ;

        long diffInMinutes = duration / (1000 * 60);
        duration = duration % (1000 * 60);

        long diffInSeconds = duration / 1000;

        if(diffInDays > 0){
            if(diffInDays > 30){
                return "fecha";
            }else{
                return String.valueOf(diffInDays) + " d";
            }
        }else if(diffInHours > 0){
            return String.valueOf(diffInHours) + " h";
        }else if(diffInMinutes > 0){
            return String.valueOf(diffInMinutes) + " m";
        }else{
            // Reached when every larger unit is zero, which includes gaps under one second (0 s).
            // Negative gaps also end here and show only their seconds part, e.g. -5,000 ms gives
            // -5 s.
            return String.valueOf(diffInSeconds) + " s";
        }
    }

    /**
     * Builds one row per element of the RealmList passed in; as an inner class it can call the
     * activity's helpers and use the activity as context.
     */
    public class AvisosAdapter extends RecyclerView.Adapter
    {

        public io.realm.RealmList<Notificacion> notifications;

        public AvisosAdapter(io.realm.RealmList<Notificacion> notifications){
            Boolean.valueOf(false);
            this.notifications = notifications;
        }
 
        /** Holds the views of a row of aviso_no_leido so they are looked up only once. */

        public class ViewHolder extends RecyclerView.ViewHolder {

            /**
             * The status icon starts hidden here; onBindViewHolder hands it to ViewHelper again on
             * every bind.
             */
            public TextView messageText;
            public  TextView nameText;
            public TextView dateText;
            public  TextView statusText;
            public ImageView statusIcon;
            public LinearLayout loadingLayout;
            public LinearLayout separator;


            public ViewHolder(View view) {
                super(view)
                ;

                nameText = (TextView) view.findViewById(R.id.nombreTramite); // tramiteName
                messageText = (TextView) view.findViewById(R.id.aviso);  // avisoMessage
                statusText = (TextView) view.findViewById(R.id.estatus_aviso); // statusMessage
                dateText = (TextView) view.findViewById(R.id.f_registro_aviso); // createdAt
                loadingLayout = (LinearLayout) view.findViewById(R.id.LinearLayout_LoadingData_Aviso);
                statusIcon = (ImageView) view.findViewById(R.id.img_estatus); // status image
                statusIcon.setVisibility(View.GONE);
                separator = (LinearLayout) view.findViewById(R.id.separador_detalle);
            }
        }


        @Override 
        public int getItemCount() {
            return this.notifications.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
            View v = LayoutInflater.from(getApplicationContext())
                    .inflate(R.layout.aviso_no_leido, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder creates only this ViewHolder type.
            ViewHolder viewHolder = (ViewHolder) holder;
            Notificacion aviso = this.notifications.get(position);
            // Hide the loader
            viewHolder.loadingLayout.setVisibility(View.GONE);

            // We only paint the separator if we are not in the first item
            if(position != 0){
                // Both branches set the visibility because recycled rows keep the state of their
                // previous position; only row 0 has no separator.
                viewHolder.separator.setVisibility(View.VISIBLE);
            }else{
                viewHolder.separator.setVisibility(View.GONE);
            }

            viewHolder.messageText.setText(aviso.getDescripcion());
            // The procedure name here and the resolution below are dereferenced directly, so each
            // notice needs both to be non-null.
            viewHolder.nameText.setText(aviso.getNombreTramite().toUpperCase());

            // Fecha
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yy");


            // Elapsed time is measured against the moment of binding, so the label changes only
            // when the row is bound again.
            Date dateNow = new Date(System.currentTimeMillis());
            if( aviso.getFechaCreacion() != null){
                Date fechaCreacion = aviso.getFechaCreacion();
                // formatElapsed is evaluated twice: once to detect the fecha marker for gaps over
                // 30 days, which then show as day/month/two-digit year, and once more to get the
                // relative label otherwise.
                if(formatElapsed(fechaCreacion,  dateNow).equals("fecha")){
                    viewHolder.dateText.setText(dateFormat.format(fechaCreacion));
                }else{
                    viewHolder.dateText.setText(formatElapsed(fechaCreacion,  dateNow));
                }
            }else{
                // Notices without a creation date show a placeholder instead of a date.
                viewHolder.dateText.setText("--/--/--");
            }



            // The raw resolution text also picks the styling below: TERMINADO in any letter case
            // gets colorVerdeAviso and check_icon, and any other value gets colorAmarilloAviso and
            // dot_icon.
            viewHolder.statusText.setText(capitalize(aviso.getResolucionTramite()));

            // The colored icon
            if(aviso.getResolucionTramite().toUpperCase().equals("TERMINADO")){
                // Above API 16 the themed variant of the colour helper is used and older versions
                // use the plain one; the icon helpers switch at API 21 instead.
                if(Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN){
                    ViewHelper.applyTextColorWithTheme(NotificacionesTramiteActivity.this, R.color.colorVerdeAviso, null,  viewHolder.statusText);
                }else{
                    ViewHelper.applyTextColor(NotificacionesTramiteActivity.this, R.color.colorVerdeAviso, viewHolder.statusText);
                }
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                    ViewHelper.setIcon(NotificacionesTramiteActivity.this,getResources(), R.drawable.check_icon, viewHolder.statusIcon);
                }else{
                    ViewHelper.setIconLegacy(NotificacionesTramiteActivity.this, R.drawable.check_icon, viewHolder.statusIcon);
                }

            }else{
                if(Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN){
                    ViewHelper.applyTextColorWithTheme(NotificacionesTramiteActivity.this, R.color.colorAmarilloAviso, null,  viewHolder.statusText);
                }else{
                    ViewHelper.applyTextColor(NotificacionesTramiteActivity.this, R.color.colorAmarilloAviso, viewHolder.statusText);
                }
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                    ViewHelper.setIcon(NotificacionesTramiteActivity.this, getResources(), R.drawable.dot_icon, viewHolder.statusIcon);
                }else{
                    ViewHelper.setIconLegacy(NotificacionesTramiteActivity.this, R.drawable.dot_icon, viewHolder.statusIcon);
                }
            }




        }
    }
}
