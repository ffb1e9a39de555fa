/*
 * Fills an archive-screen notification popup from a JSON payload and shows it. run reads title and
 * notificationType from data. A COMMENT type in any letter case paints the popup green and shows
 * the alert text. Every other type paints it blue and shows proceso in upper case. It then
 * attaches listeners that open DetalleActivity to four views, shows the popup and posts
 * ArchivarPopupDismiss. new Handler() needs a Looper, so run must execute on such a thread,
 * normally the UI thread.
 */
package app.ui;

import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gobmx.SyroDor.R;

import mx.gob.SyroDor.Activity.ArchivarTramiteActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ArchivarPopupRunnable
implements Runnable {
    
    /**
     * The inflated popup content; run finds the five child views inside it by id.
     */
    public final View view;
    public final JSONObject data;
    /**
     * The same window that ArchivarPopupDismiss later closes.
     */
    public final PopupWindow popup;
    public final String globalId;
    public final Boolean macroTramite;
    public final ArchivarTramiteActivity activity;

    public ArchivarPopupRunnable(
    	final ArchivarTramiteActivity activity, 
    	final View view, 
    	final JSONObject data, 
    	final String globalId, 
    	final Boolean macroTramite, 
    	final PopupWindow popup) {
        this.activity = activity;
        this.view = view;
        this.data = data;
        this.globalId = globalId;
        this.macroTramite = macroTramite;
        this.popup = popup;
    }

    public void run() {
        final LinearLayout linearLayout = (LinearLayout)this.view.findViewById(R.id.linearmsg);
        final TextView cabecera = (TextView)this.view.findViewById(R.id.textCabecera);
        final TextView titulo = (TextView)this.view.findViewById(R.id.textTitulo);
        final TextView detalle = (TextView)this.view.findViewById(R.id.textDetalle);
        final TextView proceso = (TextView)this.view.findViewById(R.id.textProceso);
        try {
            titulo.setText(this.data.getString("title"));
            // getString throws JSONException if the key is missing. For example, "comment"
            // upper-cases to "COMMENT" and takes the green branch, while "advance" takes the blue
            // one.
            if (this.data.getString("notificationType").toUpperCase().equals("COMMENT")) {
                linearLayout.setBackgroundColor(this.activity.getResources().getColor(R.color.colorVerdeCuerpoPush));
                cabecera.setBackgroundColor(this.activity.getResources().getColor(R.color.colorVerdeCabeceraPush));
                cabecera.setCompoundDrawablesWithIntrinsicBounds(R.drawable.imagecomment, 0, 0, 0);
                cabecera.setText("COMENTARIO");
                detalle.setText(this.data.getString("alert"));
                proceso.setVisibility(View.GONE);
            } else {
                linearLayout.setBackgroundColor(this.activity.getResources().getColor(R.color.colorAzulCuerpoPush));
                cabecera.setBackgroundColor(this.activity.getResources().getColor(R.color.colorAzulCabeceraPush));
                cabecera.setCompoundDrawablesWithIntrinsicBounds(R.drawable.imageadvance, 0, 0, 0);
                cabecera.setText("AVANCE DE TRÁMITE");
                detalle.setText("Se ha avanzado su trámite a:");
                proceso.setText(this.data.getString("proceso").toUpperCase());
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        detalle.setOnClickListener(new ArchivarDetailTextClickListener(this));
        cabecera.setOnClickListener(new ArchivarHeaderClickListener(this));
        titulo.setOnClickListener(new ArchivarTitleClickListener(this));
        proceso.setOnClickListener(new ArchivarProcessClickListener(this));
        // Placed at Gravity.TOP, 50 px down, over the static rootView, which must already be
        // attached because the popup takes its window token from it.
        this.popup.showAtLocation(ArchivarTramiteActivity.rootView, Gravity.TOP, 0, 50);
        // Hide the popup again after three seconds
        new Handler().postDelayed(new ArchivarPopupDismiss(this), 3000L);
    }
}
