/*
 * Fills in a notification banner over the detail screen from a push payload, shows it, and
 * schedules it to close. run reads title, notificationType and either alert or proceso from the
 * JSON. It colours the banner green for comments or blue for progress updates, and attaches four
 * click listeners that each open another detail screen for idGlobal and isMacroTramite. It then
 * shows the popup near the top of DetalleActivity's content view and posts its dismissal after
 * three seconds. It needs a thread with a Looper, normally the UI thread.
 */
package app.ui;

import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gobmx.SyroDor.R;

import mx.gob.SyroDor.Activity.DetalleActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class DetalleNotificationPopup implements Runnable {
    public final DetalleActivity activity;
    public final View view;
    public final PopupWindow popup;

    public final JSONObject json;
    public final String idGlobal;
    public final Boolean isMacroTramite;

    /**
     * view must be the popup's inflated content, because the body layout and all four text views
     * are looked up inside it.
     */
    public DetalleNotificationPopup(DetalleActivity activity, View view, JSONObject json, String idGlobal, Boolean isMacroTramite, PopupWindow popup) {
        this.activity = activity;
        this.view = view;
        this.json = json;
        this.idGlobal = idGlobal;
        this.isMacroTramite = isMacroTramite;
        this.popup = popup;
    }

    @Override
    public void run() {
        LinearLayout llmsg = (LinearLayout) this.view.findViewById(R.id.linearmsg);

        TextView cabecera = (TextView) this.view.findViewById(R.id.textCabecera);
        TextView titulo = (TextView) this.view.findViewById(R.id.textTitulo);
        TextView detalle = (TextView) this.view.findViewById(R.id.textDetalle);
        TextView proceso = (TextView) this.view.findViewById(R.id.textProceso);

        try {
            titulo.setText(json.getString("title"));

            // The type check ignores case, and any type other than comment is treated as a
            // progress update. A missing notificationType throws into the catch below, leaving the
            // banner unstyled.
            if (json.getString("notificationType").toUpperCase().equals("COMMENT")) {
                llmsg.setBackgroundColor(this.activity.getResources().getColor(R.color.colorVerdeCuerpoPush));
                cabecera.setBackgroundColor(this.activity.getResources().getColor(R.color.colorVerdeCabeceraPush));
                cabecera.setCompoundDrawablesWithIntrinsicBounds(R.drawable.imagecomment, 0, 0, 0);
                cabecera.setText("COMENTARIO");
                detalle.setText(json.getString("alert"));
                proceso.setVisibility(View.GONE);

            } else {
                llmsg.setBackgroundColor(this.activity.getResources().getColor(R.color.colorAzulCuerpoPush));
                cabecera.setBackgroundColor(this.activity.getResources().getColor(R.color.colorAzulCabeceraPush));
                cabecera.setCompoundDrawablesWithIntrinsicBounds(R.drawable.imageadvance, 0, 0, 0);
                cabecera.setText("AVANCE DE TRÁMITE");
                detalle.setText("Se ha avanzado su trámite a:");
                // proceso is upper-cased for display. In the comment branch this view is hidden
                // instead and keeps whatever text it had.
                proceso.setText(json.getString("proceso").toUpperCase());
            }

        } catch (JSONException e) {
            // A JSON failure only logs. The listeners, showing and scheduled close below still
            // happen, so a partly filled banner can appear.
            e.printStackTrace();
        }

        detalle.setOnClickListener(new DetalleDetailClick(this));
        cabecera.setOnClickListener(new DetalleHeaderClick(this));
        titulo.setOnClickListener(new DetalleTitleClick(this));
        proceso.setOnClickListener(new DetalleProcessClick(this));

        // Relies on DetalleActivity.contentView being set before this runs; the banner sits 50
        // pixels down from the top.
        this.popup.showAtLocation(DetalleActivity.contentView, Gravity.TOP, 0, 50);
        // Closes the popup after 3000 ms through a Handler on the current looper; it is not
        // cancelled if the user taps first.
        new Handler().postDelayed(new DetallePopupDismiss(this), 3000);
    }
}
