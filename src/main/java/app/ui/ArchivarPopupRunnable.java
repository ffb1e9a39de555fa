package app.ui;

import android.os.Handler;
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
    
    public final View view;
    public final JSONObject data;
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
        final TextView textView = (TextView)this.view.findViewById(R.id.textCabecera);
        final TextView textView2 = (TextView)this.view.findViewById(R.id.textTitulo);
        final TextView textView3 = (TextView)this.view.findViewById(R.id.textDetalle);
        final TextView textView4 = (TextView)this.view.findViewById(R.id.textProceso);
        try {
            textView2.setText(this.data.getString("title"));
            if (this.data.getString("notificationType").toUpperCase().equals("COMMENT")) {
                linearLayout.setBackgroundColor(this.activity.getResources().getColor(R.color.colorVerdeCuerpoPush));
                textView.setBackgroundColor(this.activity.getResources().getColor(R.color.colorVerdeCabeceraPush));
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.imagecomment, 0, 0, 0);
                textView.setText("COMENTARIO");
                textView3.setText(this.data.getString("alert"));
                textView4.setVisibility(View.GONE);
            } else {
                linearLayout.setBackgroundColor(this.activity.getResources().getColor(R.color.colorAzulCuerpoPush));
                textView.setBackgroundColor(this.activity.getResources().getColor(R.color.colorAzulCabeceraPush));
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.imageadvance, 0, 0, 0);
                textView.setText("AVANCE DE TRÁMITE");
                textView3.setText("Se ha avanzado su trámite a:");
                textView4.setText(this.data.getString("proceso").toUpperCase());
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        textView3.setOnClickListener(new ArchivarDetailTextClickListener(this));
        textView.setOnClickListener(new ArchivarHeaderClickListener(this));
        textView2.setOnClickListener(new ArchivarTitleClickListener(this));
        textView4.setOnClickListener(new ArchivarProcessClickListener(this));
        this.popup.showAtLocation(ArchivarTramiteActivity.rootView, 48, 0, 50);
        // Hide the popup again after three seconds
        new Handler().postDelayed(new TramitePopupDismissTask(this), 3000L);
    }
}
