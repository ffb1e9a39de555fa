package app.ui;

import android.os.Build;
import android.support.v4.content.res.ResourcesCompat;
import android.view.View;

import com.gobmx.SyroDor.R;

import mx.gob.SyroDor.Activity.DetalleActivity;

public class DetalleTabClickListener implements View.OnClickListener {
    public final DetalleActivity activity;

    public DetalleTabClickListener(DetalleActivity detalleActivity) {
        this.activity = detalleActivity;
    }

    public void onClick(View view) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            if (DetalleActivity.getTabTwoButton(this.activity).isClickable()) {
                DetalleActivity.getTabTwoButton(this.activity).setBackground(ResourcesCompat.getDrawable(this.activity.getResources(), R.drawable.tab_no_selected, null));
                DetalleActivity.getTabTwoButton(this.activity).setTextColor(ResourcesCompat.getColor(this.activity.getResources(), R.color.colorGrisObscuro, null));
            }
            DetalleActivity.getTabOneButton(this.activity).setBackground(ResourcesCompat.getDrawable(this.activity.getResources(), R.drawable.tab_selected, null));
            DetalleActivity.getTabOneButton(this.activity).setTextColor(ResourcesCompat.getColor(this.activity.getResources(), R.color.colorBlanco, null));
        } else {
            if (DetalleActivity.getTabTwoButton(this.activity).isClickable()) {
                DetalleActivity.getTabTwoButton(this.activity).setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.tab_no_selected));
                DetalleActivity.getTabTwoButton(this.activity).setTextColor(this.activity.getResources().getColor(R.color.colorGrisObscuro));
            }
            DetalleActivity.getTabOneButton(this.activity).setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.tab_selected));
            DetalleActivity.getTabOneButton(this.activity).setTextColor(this.activity.getResources().getColor(R.color.colorBlanco));
        }
        DetalleActivity.getTabHintView(this.activity).setVisibility(View.GONE);
        this.activity.tabOneContent.setVisibility(View.VISIBLE);
        this.activity.tabTwoContent.setVisibility(View.GONE);
        DetalleActivity.getTabOneButton(this.activity).setFocusableInTouchMode(true);
        DetalleActivity.getTabOneButton(this.activity).requestFocus();
        DetalleActivity.getTabOneButton(this.activity).setFocusableInTouchMode(false);
    }
}
