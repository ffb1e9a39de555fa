package app.ui;

import android.os.Handler;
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
        TextView textView = (TextView)this.view.findViewById(R.id.textCabecera);
        TextView textView2 = (TextView)this.view.findViewById(R.id.textTitulo);
        TextView textView3 = (TextView)this.view.findViewById(R.id.textDetalle);
        TextView textView4 = (TextView)this.view.findViewById(R.id.textProceso);
        try {
            textView2.setText(this.data.getString("title"));
            if (this.data.getString("notificationType").toUpperCase().equals("COMMENT")) {
                linearLayout.setBackgroundColor(this.activity.getResources().getColor(R.color.colorVerdeCuerpoPush));
                textView.setBackgroundColor(this.activity.getResources().getColor(R.color.colorVerdeCabeceraPush));
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.imagecomment, 0, 0, 0);
                textView.setText("COMENTARIO");
                textView3.setText(this.data.getString("alert"));
                textView4.setVisibility(8);
            } else {
                linearLayout.setBackgroundColor(this.activity.getResources().getColor(R.color.colorAzulCuerpoPush));
                textView.setBackgroundColor(this.activity.getResources().getColor(R.color.colorAzulCabeceraPush));
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.imageadvance, 0, 0, 0);
                textView.setText("AVANCE DE TR\u00c1MITE");
                textView3.setText("Se ha avanzado su tr\u00e1mite a:");
                textView4.setText(this.data.getString("proceso").toUpperCase());
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        textView3.setOnClickListener(new TramiteCardClickListener(this));
        textView.setOnClickListener(new TramiteTitleClickListener(this));
        textView2.setOnClickListener(new TramiteButtonClickListener(this));
        textView4.setOnClickListener(new TramiteIconClickListener(this));
        this.popup.showAtLocation(NotificacionesActivity.contentView, 48, 0, 50);
        // Hide the popup again after three seconds
        new Handler().postDelayed(new PopupDismissTask(this), 3000L);
    }
}
