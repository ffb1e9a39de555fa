/*
 * Fills a notification popup on the notifications screen from a JSON payload and shows it. run
 * sets the title, then branches on notificationType. COMMENT in any letter case gives green
 * colours and the alert text. Any other value gives blue colours and proceso in upper case. The
 * detail, header, title and process views get listeners, the popup is shown over
 * NotificacionesActivity.contentView, and NotifPopupDismiss is posted on a new Handler, so run
 * must execute on a Looper thread.
 */
package app.ui;

import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gobmx.SyroDor.R;

import mx.gob.SyroDor.Activity.NotificacionesActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class NotifPopupRunnable
implements Runnable {
    
    /**
     * The inflated popup layout; run looks up its five child views by id.
     */
    public final View view;
    public final JSONObject data;
    public final PopupWindow popup;
    public final String globalId;
    public final Boolean macroTramite;
    public final NotificacionesActivity activity;

    public NotifPopupRunnable(NotificacionesActivity notificacionesActivity, View popUpView, JSONObject data, String globalId, Boolean macroTramite, PopupWindow popup) {
        this.activity = notificacionesActivity;
        this.view = popUpView;
        this.data = data;
        this.globalId = globalId;
        this.macroTramite = macroTramite;
        this.popup = popup;
    }

    public void run() {
        LinearLayout linearLayout = (LinearLayout)this.view.findViewById(R.id.linearmsg);
        TextView cabecera = (TextView)this.view.findViewById(R.id.textCabecera);
        TextView titulo = (TextView)this.view.findViewById(R.id.textTitulo);
        TextView detalle = (TextView)this.view.findViewById(R.id.textDetalle);
        TextView proceso = (TextView)this.view.findViewById(R.id.textProceso);
        try {
            titulo.setText(this.data.getString("title"));
            // getString throws JSONException when notificationType is absent. For example,
            // "Comment" becomes "COMMENT" and takes the green branch, while "advance" falls to the
            // blue one.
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
                cabecera.setText("AVANCE DE TR\u00c1MITE");
                detalle.setText("Se ha avanzado su tr\u00e1mite a:");
                proceso.setText(this.data.getString("proceso").toUpperCase());
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        detalle.setOnClickListener(new NotifDetailClickListener(this));
        cabecera.setOnClickListener(new NotifHeaderClickListener(this));
        titulo.setOnClickListener(new NotifTitleClickListener(this));
        proceso.setOnClickListener(new NotifProcessClickListener(this));
        // The popup is anchored to the static contentView at the top, 50 px down; that view must
        // be attached, since its window token hosts the popup.
        this.popup.showAtLocation(NotificacionesActivity.contentView, Gravity.TOP, 0, 50);
        // Hide the popup again after three seconds
        new Handler().postDelayed(new NotifPopupDismiss(this), 3000L);
    }
}
