/*
 * Handles clicks on the dashboard's tramite tab, with three outcomes. With an accessed entity, it
 * styles both tab buttons as the mirror of CatalogoTabClickListener. It then creates the tramite
 * list fragment on first use, or just swaps visibility with the home fragment. Without an accessed
 * entity, an entity known on the server leads to a terms warning whose button opens TyCActivity
 * through TermsDialogClickListener. Otherwise, missing runtime permissions are requested, or
 * QRActivity is started when none are missing.
 */
package app.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertController;
import android.view.View;

import com.gobmx.SyroDor.R;

import java.util.ArrayList;
import java.util.List;

import app.base.AppBase;
import app.search.TramitesListFragment;
import mx.gob.SyroDor.Activity.DashboardActivity;
import mx.gob.SyroDor.Activity.QRActivity;

/**
 * Listener for changing to tramite tab
 */
public class TramitesTabClickListener implements View.OnClickListener {
    public final DashboardActivity activity;

    public TramitesTabClickListener(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    @Override
    public void onClick(View v) {
        // Two select_content events are logged from one shared bundle; the second pair of
        // putString calls replaces the first values before the second logEvent.
        activity.analyticsBundle.putString("item_id", "Trámites");
        activity.analyticsBundle.putString("item_name", "TramitesFragment");
        DashboardActivity.getAnalytics(activity).logEvent("select_content", activity.analyticsBundle);

        activity.analyticsBundle.putString("item_id", "Login");
        activity.analyticsBundle.putString("item_name", "Intento de login");
        DashboardActivity.getAnalytics(activity).logEvent("select_content", activity.analyticsBundle);

        // This is the same test CatalogoTabClickListener uses to decide whether the tramite button
        // gets restyled.
        if (AppBase.serviceHelper.findAccessedEntity() != null) {
            activity.tramiteButton.setText("Mis trámites");
            activity.tramiteButton.setBackgroundColor(Color.parseColor("#5b93e5"));
            activity.tramiteButton.setTextColor(Color.parseColor("#FFFFFF"));
            activity.catalogButton.setBackgroundColor(Color.parseColor("#FFFFFF"));
            activity.catalogButton.setTextColor(Color.parseColor("#676d78"));

            Resources res = activity.getResources();
            // The selected icon goes on the tramite button and the unselected one on catalog; the
            // two getDrawable forms differ only in the theme argument available from Lollipop.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Drawable tramiteImg = res.getDrawable(R.drawable.tramites_icon_selected, null);
                Drawable catalogImg = res.getDrawable(R.drawable.catalogo_icon_no_selected, null);
                activity.catalogButton.setCompoundDrawablesWithIntrinsicBounds(catalogImg, null, null, null);
                activity.tramiteButton.setCompoundDrawablesWithIntrinsicBounds(tramiteImg, null, null, null);
            } else {
                Drawable tramiteImg = res.getDrawable(R.drawable.tramites_icon_selected);
                Drawable catalogImg = res.getDrawable(R.drawable.catalogo_icon_no_selected);
                activity.catalogButton.setCompoundDrawablesWithIntrinsicBounds(catalogImg, null, null, null);
                activity.tramiteButton.setCompoundDrawablesWithIntrinsicBounds(tramiteImg, null, null, null);
            }
            // The fragment is built on first use and kept in the activity field, so later clicks
            // reuse it and CatalogoTabClickListener can tell whether it exists.
            if(activity.tramitesFragment == null) {

                Bundle bundle = new Bundle();
                bundle.putString("tipoSortEnum", "");
                // newInstance is called on a throwaway instance, and the fragment it returns is
                // what gets stored.
                activity.tramitesFragment = new TramitesListFragment().newInstance(bundle);

                // The add goes into frameLayoutTramites through BackStackRecord.doAddOp with a
                // null tag, and it is committed before the home fragment is hidden in a second
                // transaction.
                android.support.v4.app.FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                ((android.support.v4.app.BackStackRecord) transaction).doAddOp(R.id.frameLayoutTramites, activity.tramitesFragment, null, 1);
                transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                ((android.support.v4.app.BackStackRecord) transaction).commitInternal(false);

                android.support.v4.app.FragmentTransaction transaction2 = activity.getSupportFragmentManager().beginTransaction();
                transaction2.hide(activity.homeFragment);
                transaction2.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                ((android.support.v4.app.BackStackRecord) transaction2).commitInternal(false);
            } else {
                // On later clicks the home fragment is hidden and the existing tramite fragment is
                // shown again, with no new fragment built.
                android.support.v4.app.FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                transaction.hide(activity.homeFragment);
                transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                ((android.support.v4.app.BackStackRecord) transaction).commitInternal(false);

                android.support.v4.app.FragmentTransaction transaction2 = activity.getSupportFragmentManager().beginTransaction();
                transaction2.show(activity.tramitesFragment);
                transaction2.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                ((android.support.v4.app.BackStackRecord) transaction2).commitInternal(false);
            }
        }else{
            // A server-side entity without an accessed one is the case that requires accepting the
            // terms, as the dialog message says.
            if (AppBase.serviceHelper.findOnServerEntity() != null) {
                // The dialog is set up by writing the title, message and positive button straight
                // into the builder's AlertParams instead of through builder setters; the button
                // label is the platform yes string.
                android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(activity);
                AlertController.AlertParams params = builder.P;
                params.mTitle = "¡Advertencia!";
                params.mMessage = "Debe aceptar los términos y condiciones antes de continuar";
                DialogInterface.OnClickListener dialogClickListener = new TermsDialogClickListener(this);
                AlertController.AlertParams buttonParams = builder.P;
                buttonParams.mPositiveButtonText = buttonParams.mContext.getText(android.R.string.yes);
                // TermsDialogClickListener reaches the activity through this listener's activity
                // field to start TyCActivity.
                builder.P.mPositiveButtonListener = dialogClickListener;
                builder.create().show();
            }else {
                // Each permission is checked on its own and only those not granted are collected,
                // so the request asks for just what is missing; the answer comes back to the
                // activity with request code 1.
                List<String> permissionsNeeded = new ArrayList<>();
                int permisoCamera = android.support.v4.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
                int readState = android.support.v4.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE);
                int accessWifi = android.support.v4.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_WIFI_STATE);
                int internet = android.support.v4.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.INTERNET);
                int accessNet = android.support.v4.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_NETWORK_STATE);
                android.support.v4.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.GET_ACCOUNTS);

                if (permisoCamera != PackageManager.PERMISSION_GRANTED)
                    permissionsNeeded.add(Manifest.permission.CAMERA);
                if (readState != PackageManager.PERMISSION_GRANTED)
                    permissionsNeeded.add(Manifest.permission.READ_PHONE_STATE);
                if (accessWifi != PackageManager.PERMISSION_GRANTED)
                    permissionsNeeded.add(Manifest.permission.ACCESS_WIFI_STATE);
                if (internet != PackageManager.PERMISSION_GRANTED)
                    permissionsNeeded.add(Manifest.permission.INTERNET);
                if (accessNet != PackageManager.PERMISSION_GRANTED)
                    permissionsNeeded.add(Manifest.permission.ACCESS_NETWORK_STATE);

                // Example: if camera and phone state are denied and the rest granted, exactly
                // those two are requested; with none missing, QRActivity starts directly.
                if (!permissionsNeeded.isEmpty()) {
                    android.support.v4.app.ActivityCompat.requestPermissions(activity, permissionsNeeded.toArray(new String[permissionsNeeded.size()]), 1);
                } else {
                    // QRActivity is started for a result with request code 1, the same code
                    // TermsDialogClickListener uses for TyCActivity.
                    Intent intent = new Intent(activity, QRActivity.class);
                    activity.startActivityForResult(intent, 1);
                }
            }
        }


    }
}
