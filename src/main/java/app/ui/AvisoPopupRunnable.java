/*
 * Fills a popup layout from a push notification's JSON and styles it by notification type. It
 * wires header, title, detail and process clicks to open the detail screen for idGlobal, then
 * shows the popup near the top of the screen. AvisoPopupDismiss is scheduled to close it three
 * seconds later. The views are read from rootView, which must already be the popup's content.
 */
package app.ui;

import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gobmx.SyroDor.R;

import mx.gob.SyroDor.Activity.AvisosActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class AvisoPopupRunnable implements Runnable {
    public final AvisosActivity activity;
    public final View rootView;
    public final JSONObject notification;
    public final String idGlobal;
    public final PopupWindow popup;

    public AvisoPopupRunnable(AvisosActivity activity, View rootView, JSONObject notification, String idGlobal, PopupWindow popup) {
        this.activity = activity;
        this.rootView = rootView;
        this.notification = notification;
        this.idGlobal = idGlobal;
        this.popup = popup;
    }

    @Override
    public void run() {
        LinearLayout linearmsg = (LinearLayout) rootView.findViewById(R.id.linearmsg);
        TextView cabecera = (TextView) rootView.findViewById(R.id.textCabecera);
        TextView titulo = (TextView) rootView.findViewById(R.id.textTitulo);
        TextView detalle = (TextView) rootView.findViewById(R.id.textDetalle);
        TextView proceso = (TextView) rootView.findViewById(R.id.textProceso);
        // A missing key throws here and skips the rest of the block. The listeners are still
        // attached and the popup is still shown, with whatever text had already been set.
        try {
            titulo.setText(notification.getString("title"));
            // The type check ignores case. "COMMENT" gets green colours, the "alert" text and a
            // hidden process line. Any other type is treated as a procedure advance, with blue
            // colours and the upper-cased "proceso" value.
            if (notification.getString("notificationType").toUpperCase().equals("COMMENT")) {
                linearmsg.setBackgroundColor(activity.getResources().getColor(R.color.colorVerdeCuerpoPush));
                cabecera.setBackgroundColor(activity.getResources().getColor(R.color.colorVerdeCabeceraPush));
                cabecera.setCompoundDrawablesWithIntrinsicBounds(R.drawable.imagecomment, 0, 0, 0);
                cabecera.setText("COMENTARIO");
                detalle.setText(notification.getString("alert"));
                proceso.setVisibility(View.GONE);
            } else {
                linearmsg.setBackgroundColor(activity.getResources().getColor(R.color.colorAzulCuerpoPush));
                cabecera.setBackgroundColor(activity.getResources().getColor(R.color.colorAzulCabeceraPush));
                cabecera.setCompoundDrawablesWithIntrinsicBounds(R.drawable.imageadvance, 0, 0, 0);
                cabecera.setText("AVANCE DE TR\u00c1MITE");
                detalle.setText("Se ha avanzado su tr\u00e1mite a:");
                proceso.setText(notification.getString("proceso").toUpperCase());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // All four click targets open the same detail screen for this notice's idGlobal.
        detalle.setOnClickListener(new ItemDetalleClickListener(this));
        cabecera.setOnClickListener(new CabeceraClickListener(this));
        titulo.setOnClickListener(new TituloClickListener(this));
        proceso.setOnClickListener(new ProcesoClickListener(this));
        // The popup is anchored to the activity's static contentView, at the top and 50 pixels
        // down.
        popup.showAtLocation(AvisosActivity.contentView, Gravity.TOP, 0, 50);
        // The Handler uses the calling thread's Looper, so this runnable must run on a thread that
        // has one, such as the main thread. Dismissal follows after 3000 ms.
        new Handler().postDelayed(new AvisoPopupDismiss(this), 3000L);
    }
}
