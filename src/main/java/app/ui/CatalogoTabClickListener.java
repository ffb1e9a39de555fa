package app.ui;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import com.gobmx.SyroDor.R;

import app.base.AppBase;
import mx.gob.SyroDor.Activity.DashboardActivity;

/**
 * Listener for changing to catalog tab
 */
public class CatalogoTabClickListener implements View.OnClickListener {
    public final DashboardActivity activity;

    public CatalogoTabClickListener(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    @Override
    public void onClick(View v) {
        activity.catalogButton.setBackgroundColor(Color.parseColor("#5b93e5"));
        activity.catalogButton.setTextColor(Color.parseColor("#FFFFFF"));

        if (AppBase.sessionHolder.findMostAccessedEntity() != null) {
            activity.tramiteButton.setBackgroundColor(Color.parseColor("#FFFFFF"));
            activity.tramiteButton.setTextColor(Color.parseColor("#676d78"));

            Resources res = activity.getResources();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Drawable catalogImg = res.getDrawable(R.drawable.catalogo_icon_selected, null);
                Drawable tramiteImg = res.getDrawable(R.drawable.tramites_icon_no_selected, null);
                activity.catalogButton.setCompoundDrawablesWithIntrinsicBounds(catalogImg, null, null, null);
                activity.tramiteButton.setCompoundDrawablesWithIntrinsicBounds(tramiteImg, null, null, null);
            } else {
                Drawable catalogImg = res.getDrawable(R.drawable.catalogo_icon_selected);
                Drawable tramiteImg = res.getDrawable(R.drawable.tramites_icon_no_selected);
                activity.catalogButton.setCompoundDrawablesWithIntrinsicBounds(catalogImg, null, null, null);
                activity.tramiteButton.setCompoundDrawablesWithIntrinsicBounds(tramiteImg, null, null, null);
            }
        }else{
            Resources res = activity.getResources();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Drawable catalogImg = res.getDrawable(R.drawable.catalogo_icon_selected, null);
                activity.catalogButton.setCompoundDrawablesWithIntrinsicBounds(catalogImg, null, null, null);
            } else {
                Drawable catalogImg = res.getDrawable(R.drawable.catalogo_icon_selected);
                activity.catalogButton.setCompoundDrawablesWithIntrinsicBounds(catalogImg, null, null, null);
            }
        }



        if (activity.tramitesFragment != null) {
            a.b.f.a.G transaction = activity.j().a();
            transaction.c(activity.homeFragment);
            transaction.a(android.R.anim.fade_in, android.R.anim.fade_out);
            ((a.b.f.a.c_2) transaction).a(false);

            a.b.f.a.G transaction2 = activity.j().a();
            transaction2.b(activity.tramitesFragment);
            transaction2.a(android.R.anim.fade_in, android.R.anim.fade_out);
            ((a.b.f.a.c_2) transaction2).a(false);
        } else {
            a.b.f.a.G transaction = activity.j().a();
            transaction.c(activity.homeFragment);
            transaction.a(android.R.anim.fade_in, android.R.anim.fade_out);
            ((a.b.f.a.c_2) transaction).a(false);
        }

    }
}
