package app.ui;

import android.os.Build;
import android.support.v4.content.res.ResourcesCompat;
import android.view.View;

import com.gobmx.SyroDor.R;

import mx.gob.SyroDor.Activity.DetalleActivity;

public class AvisosTabClickListener implements View.OnClickListener {
    public final DetalleActivity activity;

    public AvisosTabClickListener(DetalleActivity detalleActivity) {
        this.activity = detalleActivity;
    }

    public void onClick(View view) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            DetalleActivity.getDetalleButton(this.activity).setBackground(ResourcesCompat.getDrawable(this.activity.getResources(), R.drawable.tab_no_selected, null));
            DetalleActivity.getDetalleButton(this.activity).setTextColor(ResourcesCompat.getColor(this.activity.getResources(), R.color.colorGrisObscuro, null));
            DetalleActivity.getAvisosButton(this.activity).setBackground(ResourcesCompat.getDrawable(this.activity.getResources(), R.drawable.tab_selected, null));
            DetalleActivity.getAvisosButton(this.activity).setTextColor(ResourcesCompat.getColor(this.activity.getResources(), R.color.colorBlanco, null));
        } else {
            DetalleActivity.getDetalleButton(this.activity).setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.tab_no_selected));
            DetalleActivity.getDetalleButton(this.activity).setTextColor(this.activity.getResources().getColor(R.color.colorGrisObscuro));
            DetalleActivity.getAvisosButton(this.activity).setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.tab_selected));
            DetalleActivity.getAvisosButton(this.activity).setTextColor(this.activity.getResources().getColor(R.color.colorBlanco));
        }
        DetalleActivity.getLoadingLayout(this.activity).setVisibility(View.GONE);
        this.activity.detalleRecycler.setVisibility(View.GONE);
        this.activity.avisosRecycler.setVisibility(View.VISIBLE);
        DetalleActivity.getAvisosButton(this.activity).setFocusableInTouchMode(true);
        DetalleActivity.getAvisosButton(this.activity).requestFocus();
        DetalleActivity.getAvisosButton(this.activity).setFocusableInTouchMode(false);
    }
}
