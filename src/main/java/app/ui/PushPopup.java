/*
 * Fills and shows a pop-up for one push message, then schedules its dismissal. The data keys read
 * are title, notificationType, alert and proceso. A COMMENT type (compared upper-cased) gets the
 * green style with the alert text. Any other type gets the blue progress style with the process
 * name. The instance itself is passed to four click listeners, giving them access to its fields.
 */
package app.ui;

import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gobmx.SyroDor.R;

import mx.gob.SyroDor.Activity.DashboardActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class PushPopup implements Runnable {
    public final DashboardActivity dashboard;
    /**
     * Holds the inflated pop-up content; every TextView and the layout are looked up inside it,
     * not in the dashboard.
     */
    public final View view;
    public final JSONObject data;
    /**
     * Not read in run; kept for the click listeners that receive this instance.
     */
    public final String idGlobal;
    public final Boolean isMacroTramite;
    public final PopupWindow window;

    public PushPopup(DashboardActivity dashboard, View view, JSONObject data, String idGlobal, Boolean isMacroTramite, PopupWindow window) {
        this.dashboard = dashboard;
        this.view = view;
        this.data = data;
        this.idGlobal = idGlobal;
        this.isMacroTramite = isMacroTramite;
        this.window = window;
    }

    @Override
    public void run() {
        // Views are looked up on every run, so one PushPopup instance must pair with the view that
        // window displays.
        LinearLayout msgLayout = (LinearLayout) view.findViewById(R.id.linearmsg);
        TextView cabeceraTextView = (TextView) view.findViewById(R.id.textCabecera);
        TextView tituloTextView = (TextView) view.findViewById(R.id.textTitulo);
        TextView detalleTextView = (TextView) view.findViewById(R.id.textDetalle);
        TextView procesoTextView = (TextView) view.findViewById(R.id.textProceso);
        try {
            // The title is set first, so it survives even if a later key is missing.
            tituloTextView.setText(this.data.getString("title"));
            if (this.data.getString("notificationType").toUpperCase().equals("COMMENT")) {
                msgLayout.setBackgroundColor(this.dashboard.getResources().getColor(R.color.colorVerdeCuerpoPush));
                cabeceraTextView.setBackgroundColor(this.dashboard.getResources().getColor(R.color.colorVerdeCabeceraPush));
                cabeceraTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.imagecomment, 0, 0, 0);
                cabeceraTextView.setText("COMENTARIO");
                detalleTextView.setText(this.data.getString("alert"));
                // Comments have no process name, so that line is removed from the layout entirely.
                procesoTextView.setVisibility(View.GONE);
            } else {
                msgLayout.setBackgroundColor(this.dashboard.getResources().getColor(R.color.colorAzulCuerpoPush));
                cabeceraTextView.setBackgroundColor(this.dashboard.getResources().getColor(R.color.colorAzulCabeceraPush));
                cabeceraTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.imageadvance, 0, 0, 0);
                cabeceraTextView.setText("AVANCE DE TRÁMITE");
                detalleTextView.setText("Se ha avanzado su trámite a:");
                procesoTextView.setText(this.data.getString("proceso").toUpperCase());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        detalleTextView.setOnClickListener(new PushDetailClickListener(this));
        cabeceraTextView.setOnClickListener(new PushHeaderClickListener(this));
        tituloTextView.setOnClickListener(new PushTitleClickListener(this));
        procesoTextView.setOnClickListener(new PushProcessClickListener(this));
        // Anchored to the dashboard's static content view, 50 pixels below the top edge.
        window.showAtLocation(DashboardActivity.contentView, Gravity.TOP, 0, 50);
        // The no-argument Handler binds to the calling thread's Looper, so run must execute on a
        // thread that has one, normally the main thread.
        new Handler().postDelayed(new PushPopupDismiss(this), 3000);
    }
}
