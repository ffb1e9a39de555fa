package app.ui;

import android.os.Build;
import android.support.v4.content.res.ResourcesCompat;
import android.view.View;

import com.gobmx.SyroDor.R;

import mx.gob.SyroDor.Activity.DetalleActivity;

public class DetalleTabTwoClickListener implements View.OnClickListener {
    public final DetalleActivity activity;

    public DetalleTabTwoClickListener(DetalleActivity detalleActivity) {
        this.activity = detalleActivity;
    }

    public void onClick(View view) {
        if (Build.VERSION.SDK_INT > 16) {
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
        DetalleActivity.getLoadingLayout(this.activity).setVisibility(8);
        this.activity.detalleRecycler.setVisibility(8);
        this.activity.avisosRecycler.setVisibility(0);
        DetalleActivity.getAvisosButton(this.activity).setFocusableInTouchMode(true);
        DetalleActivity.getAvisosButton(this.activity).requestFocus();
        DetalleActivity.getAvisosButton(this.activity).setFocusableInTouchMode(false);
    }
}
