package app.ui;

import android.os.Build;
import android.support.v4.content.res.ResourcesCompat;
import android.view.View;

import com.gobmx.SyroDor.R;

import mx.gob.SyroDor.Activity.DetalleActivity;

public class MacroDetalleTabClickListener implements View.OnClickListener {
    public final DetalleActivity activity;

    public MacroDetalleTabClickListener(DetalleActivity detalleActivity) {
        this.activity = detalleActivity;
    }

    public void onClick(View view) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            if (DetalleActivity.getAvisosMacroButton(this.activity).isClickable()) {
                DetalleActivity.getAvisosMacroButton(this.activity).setBackground(ResourcesCompat.getDrawable(this.activity.getResources(), R.drawable.tab_no_selected, null));
                DetalleActivity.getAvisosMacroButton(this.activity).setTextColor(ResourcesCompat.getColor(this.activity.getResources(), R.color.colorGrisObscuro, null));
            }
            if (DetalleActivity.getTramitesMacroButton(this.activity).isClickable()) {
                DetalleActivity.getTramitesMacroButton(this.activity).setBackground(ResourcesCompat.getDrawable(this.activity.getResources(), R.drawable.tab_no_selected, null));
                DetalleActivity.getTramitesMacroButton(this.activity).setTextColor(ResourcesCompat.getColor(this.activity.getResources(), R.color.colorGrisObscuro, null));
            }
            DetalleActivity.getDetalleMacroButton(this.activity).setBackground(ResourcesCompat.getDrawable(this.activity.getResources(), R.drawable.tab_selected, null));
            DetalleActivity.getDetalleMacroButton(this.activity).setTextColor(ResourcesCompat.getColor(this.activity.getResources(), R.color.colorBlanco, null));
        } else {
            if (DetalleActivity.getAvisosMacroButton(this.activity).isClickable()) {
                DetalleActivity.getAvisosMacroButton(this.activity).setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.tab_no_selected));
                DetalleActivity.getAvisosMacroButton(this.activity).setTextColor(this.activity.getResources().getColor(R.color.colorGrisObscuro));
            }
            if (DetalleActivity.getTramitesMacroButton(this.activity).isClickable()) {
                DetalleActivity.getTramitesMacroButton(this.activity).setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.tab_no_selected));
                DetalleActivity.getTramitesMacroButton(this.activity).setTextColor(this.activity.getResources().getColor(R.color.colorGrisObscuro));
            }
            DetalleActivity.getDetalleMacroButton(this.activity).setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.tab_selected));
            DetalleActivity.getDetalleMacroButton(this.activity).setTextColor(this.activity.getResources().getColor(R.color.colorBlanco));
        }
        DetalleActivity.getLoadingLayout(this.activity).setVisibility(View.GONE);
        this.activity.detalleRecycler.setVisibility(View.VISIBLE);
        this.activity.avisosRecycler.setVisibility(View.GONE);
        this.activity.tramitesRecycler.setVisibility(View.GONE);
        DetalleActivity.getDetalleMacroButton(this.activity).setFocusableInTouchMode(true);
        DetalleActivity.getDetalleMacroButton(this.activity).requestFocus();
        DetalleActivity.getDetalleMacroButton(this.activity).setFocusableInTouchMode(false);
    }
}
