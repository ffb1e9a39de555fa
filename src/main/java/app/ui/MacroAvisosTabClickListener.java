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
            DetalleActivity.getFirstTab(activity).setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.tab_no_selected, null));
            DetalleActivity.getFirstTab(activity).setTextColor(ResourcesCompat.getColor(activity.getResources(), R.color.colorGrisObscuro, null));
            DetalleActivity.getThirdTab(activity).setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.tab_selected, null));
            DetalleActivity.getThirdTab(activity).setTextColor(ResourcesCompat.getColor(activity.getResources(), R.color.colorBlanco, null));
            if (DetalleActivity.getFourthTab(activity).isClickable()) {
                DetalleActivity.getFourthTab(activity).setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.tab_no_selected, null));
                DetalleActivity.getFourthTab(activity).setTextColor(ResourcesCompat.getColor(activity.getResources(), R.color.colorGrisObscuro, null));
            }
        } else {

            DetalleActivity.getFirstTab(activity).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.tab_no_selected));
            DetalleActivity.getFirstTab(activity).setTextColor(activity.getResources().getColor(R.color.colorGrisObscuro));
            DetalleActivity.getThirdTab(activity).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.tab_selected));
            DetalleActivity.getThirdTab(activity).setTextColor(activity.getResources().getColor(R.color.colorBlanco));
            if (DetalleActivity.getFourthTab(activity).isClickable()) {
                DetalleActivity.getFourthTab(activity).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.tab_no_selected));
                DetalleActivity.getFourthTab(activity).setTextColor(activity.getResources().getColor(R.color.colorGrisObscuro));
            }
        }


        DetalleActivity.getFirstTabContent(activity).setVisibility(View.GONE);
        activity.secondTabContent.setVisibility(View.GONE);
        activity.thirdTabContent.setVisibility(View.VISIBLE);
        activity.fourthTabContent.setVisibility(View.GONE);

        DetalleActivity.getThirdTab(activity).setFocusableInTouchMode(true);
        DetalleActivity.getThirdTab(activity).requestFocus();
        DetalleActivity.getThirdTab(activity).setFocusableInTouchMode(false);
    }
}
