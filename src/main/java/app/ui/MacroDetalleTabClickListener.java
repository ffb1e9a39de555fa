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
            if (DetalleActivity.getTabThreeButton(this.activity).isClickable()) {
                DetalleActivity.getTabThreeButton(this.activity).setBackground(ResourcesCompat.getDrawable(this.activity.getResources(), R.drawable.tab_no_selected, null));
                DetalleActivity.getTabThreeButton(this.activity).setTextColor(ResourcesCompat.getColor(this.activity.getResources(), R.color.colorGrisObscuro, null));
            }
            if (DetalleActivity.getTabFourButton(this.activity).isClickable()) {
                DetalleActivity.getTabFourButton(this.activity).setBackground(ResourcesCompat.getDrawable(this.activity.getResources(), R.drawable.tab_no_selected, null));
                DetalleActivity.getTabFourButton(this.activity).setTextColor(ResourcesCompat.getColor(this.activity.getResources(), R.color.colorGrisObscuro, null));
            }
            DetalleActivity.getTabOneAltButton(this.activity).setBackground(ResourcesCompat.getDrawable(this.activity.getResources(), R.drawable.tab_selected, null));
            DetalleActivity.getTabOneAltButton(this.activity).setTextColor(ResourcesCompat.getColor(this.activity.getResources(), R.color.colorBlanco, null));
        } else {
            if (DetalleActivity.getTabThreeButton(this.activity).isClickable()) {
                DetalleActivity.getTabThreeButton(this.activity).setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.tab_no_selected));
                DetalleActivity.getTabThreeButton(this.activity).setTextColor(this.activity.getResources().getColor(R.color.colorGrisObscuro));
            }
            if (DetalleActivity.getTabFourButton(this.activity).isClickable()) {
                DetalleActivity.getTabFourButton(this.activity).setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.tab_no_selected));
                DetalleActivity.getTabFourButton(this.activity).setTextColor(this.activity.getResources().getColor(R.color.colorGrisObscuro));
            }
            DetalleActivity.getTabOneAltButton(this.activity).setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.tab_selected));
            DetalleActivity.getTabOneAltButton(this.activity).setTextColor(this.activity.getResources().getColor(R.color.colorBlanco));
        }
        DetalleActivity.getTabHintView(this.activity).setVisibility(View.GONE);
        this.activity.tabOneContent.setVisibility(View.VISIBLE);
        this.activity.tabTwoContent.setVisibility(View.GONE);
        this.activity.tabThreeContent.setVisibility(View.GONE);
        DetalleActivity.getTabOneAltButton(this.activity).setFocusableInTouchMode(true);
        DetalleActivity.getTabOneAltButton(this.activity).requestFocus();
        DetalleActivity.getTabOneAltButton(this.activity).setFocusableInTouchMode(false);
    }
}
