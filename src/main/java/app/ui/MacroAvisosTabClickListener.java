package app.ui;

import android.os.Build;
import android.support.v4.content.res.ResourcesCompat;
import android.view.View;

import com.gobmx.SyroDor.R;

import mx.gob.SyroDor.Activity.DetalleActivity;

public class MacroAvisosTabClickListener
        implements View.OnClickListener {

    public final DetalleActivity activity;

    public MacroAvisosTabClickListener(DetalleActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            DetalleActivity.getDetalleMacroButton(activity).setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.tab_no_selected, null));
            DetalleActivity.getDetalleMacroButton(activity).setTextColor(ResourcesCompat.getColor(activity.getResources(), R.color.colorGrisObscuro, null));
            DetalleActivity.getAvisosMacroButton(activity).setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.tab_selected, null));
            DetalleActivity.getAvisosMacroButton(activity).setTextColor(ResourcesCompat.getColor(activity.getResources(), R.color.colorBlanco, null));
            if (DetalleActivity.getTramitesMacroButton(activity).isClickable()) {
                DetalleActivity.getTramitesMacroButton(activity).setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.tab_no_selected, null));
                DetalleActivity.getTramitesMacroButton(activity).setTextColor(ResourcesCompat.getColor(activity.getResources(), R.color.colorGrisObscuro, null));
            }
        } else {

            DetalleActivity.getDetalleMacroButton(activity).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.tab_no_selected));
            DetalleActivity.getDetalleMacroButton(activity).setTextColor(activity.getResources().getColor(R.color.colorGrisObscuro));
            DetalleActivity.getAvisosMacroButton(activity).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.tab_selected));
            DetalleActivity.getAvisosMacroButton(activity).setTextColor(activity.getResources().getColor(R.color.colorBlanco));
            if (DetalleActivity.getTramitesMacroButton(activity).isClickable()) {
                DetalleActivity.getTramitesMacroButton(activity).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.tab_no_selected));
                DetalleActivity.getTramitesMacroButton(activity).setTextColor(activity.getResources().getColor(R.color.colorGrisObscuro));
            }
        }


        DetalleActivity.getLoadingLayout(activity).setVisibility(View.GONE);
        activity.detalleRecycler.setVisibility(View.GONE);
        activity.avisosRecycler.setVisibility(View.VISIBLE);
        activity.tramitesRecycler.setVisibility(View.GONE);

        DetalleActivity.getAvisosMacroButton(activity).setFocusableInTouchMode(true);
        DetalleActivity.getAvisosMacroButton(activity).requestFocus();
        DetalleActivity.getAvisosMacroButton(activity).setFocusableInTouchMode(false);
    }
}
