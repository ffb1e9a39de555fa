/*
 * Switches the dashboard to its catalog tab when the catalog button is clicked. It restyles the
 * catalog button as selected, and restyles the tramite button as unselected only while an accessed
 * entity exists. It then shows the home fragment, and hides the tramites fragment if that fragment
 * has been created. It shares the button and fragment fields of DashboardActivity with
 * TramitesTabClickListener, which applies the opposite styling and visibility.
 */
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

        // Without an accessed entity the tramite button keeps its current look, so only the
        // catalog icon is swapped in the else branch.
        if (AppBase.serviceHelper.findAccessedEntity() != null) {
            activity.tramiteButton.setBackgroundColor(Color.parseColor("#FFFFFF"));
            activity.tramiteButton.setTextColor(Color.parseColor("#676d78"));

            Resources res = activity.getResources();
            // From Lollipop on, getDrawable takes a theme argument, and null here means no theme;
            // older devices use the one-argument form.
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



        // tramitesFragment stays null until the tramite tab first creates it, so only after that
        // is there a fragment to hide.
        if (activity.tramitesFragment != null) {
            // Show and hide go in two separate transactions, each committed by casting to
            // BackStackRecord and calling commitInternal(false) directly.
            android.support.v4.app.FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.show(activity.homeFragment);
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
            ((android.support.v4.app.BackStackRecord) transaction).commitInternal(false);

            android.support.v4.app.FragmentTransaction transaction2 = activity.getSupportFragmentManager().beginTransaction();
            transaction2.hide(activity.tramitesFragment);
            transaction2.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
            ((android.support.v4.app.BackStackRecord) transaction2).commitInternal(false);
        } else {
            // If the tramite tab has never been opened, only the home fragment needs showing.
            android.support.v4.app.FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.show(activity.homeFragment);
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
            ((android.support.v4.app.BackStackRecord) transaction).commitInternal(false);
        }

    }
}
