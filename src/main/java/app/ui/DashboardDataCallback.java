/*
 * Handles the device-data service response for the dashboard. It dismisses the progress dialog
 * first and then branches on the response status. A null status resets the dashboard to its
 * signed-out look. One exact unlink message shows a toast and asks the service helper to reset
 * local data with a DashboardResetCallback, which repeats the same reset. Any other status is only
 * shown as a toast.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Toast;

import app.base.AppBase;
import app.callbacks.DeviceCallback;
import app.models.ServiceResponse;
import com.gobmx.SyroDor.R;
import mx.gob.SyroDor.Activity.DashboardActivity;

public class DashboardDataCallback implements DeviceCallback {
    /**
     * Dashboard whose views are changed; it is public so DashboardResetCallback can reach it
     * through this callback.
     */
    public final DashboardActivity dashboard;

    public DashboardDataCallback(DashboardActivity activity) {
        this.dashboard = activity;
    }

    @Override
    public void onResult(ServiceResponse response) {

        // Dismissed before any branch, so the dialog closes on success and error alike.
        DashboardActivity.getProgressDialog(this.dashboard).dismiss();

        String status = response.status;
        // The branches below compare the status with equals, so this null check must come first or
        // they would throw a NullPointerException.
        if (status == null) {
            this.dashboard.updateInstallation();
            this.dashboard.initialsTextView.setVisibility(View.INVISIBLE);
            this.dashboard.nameTextView.setVisibility(View.INVISIBLE);
            this.dashboard.menuCircleLayout.setVisibility(View.INVISIBLE);
            this.dashboard.loggedMenuItem.setVisible(false);

            SharedPreferences prefs = this.dashboard.getApplicationContext().getSharedPreferences("DataDefaul", Context.MODE_PRIVATE);
            // Sets the launcher badge to the count stored under "ContadorNotificaciones" in the
            // "DataDefaul" preferences, or 0 if the key is absent; the end of this branch sets it
            // to 0 again.
            me.leolin.shortcutbadger.ShortcutBadger.applyCount(this.dashboard.getApplicationContext(), prefs.getInt("ContadorNotificaciones", 0));

            this.dashboard.searchButton.setVisibility(View.INVISIBLE);
            this.dashboard.bellButton.setVisibility(View.INVISIBLE);

            this.dashboard.initialsTextView.setText("");
            this.dashboard.nameTextView.setText("");

            // Highlights the catalog tab in blue and shows the trámite tab in dark grey, both with
            // white text.
            this.dashboard.catalogButton.setBackgroundColor(Color.parseColor("#5b93e5"));
            this.dashboard.catalogButton.setTextColor(Color.parseColor("#FFFFFF"));
            this.dashboard.tramiteButton.setBackgroundColor(Color.parseColor("#2A2A2A"));
            this.dashboard.tramiteButton.setTextColor(Color.parseColor("#FFFFFF"));

            Resources res = this.dashboard.getResources();
            Drawable catalogoIcon;
            Drawable qrIcon;

            // API 21 and up use the theme-aware getDrawable overload with no theme; older releases
            // fall back to the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                catalogoIcon =res.getDrawable(R.drawable.catalogo_icon_selected, null);
                this.dashboard.catalogButton.setCompoundDrawablesWithIntrinsicBounds(catalogoIcon, null, null, null);

                qrIcon = res.getDrawable(R.drawable.qr_icon, null);
                this.dashboard.tramiteButton.setCompoundDrawablesWithIntrinsicBounds(qrIcon, null, null, null);
            }
            else {
                catalogoIcon =res.getDrawable(R.drawable.catalogo_icon_selected);
                this.dashboard.catalogButton.setCompoundDrawablesWithIntrinsicBounds(catalogoIcon, null, null, null);

                qrIcon = res.getDrawable(R.drawable.qr_icon);
                this.dashboard.tramiteButton.setCompoundDrawablesWithIntrinsicBounds(qrIcon, null, null, null);
            }

            Spannable tramiteButtonText = new SpannableString("Mis trámites\nIniciar Sesión");

            // Offsets match the two lines of the label: "Mis trámites" is 12 chars (0 to 12,
            // italic), the newline sits at 12, and "Iniciar Sesión" is 14 chars from 13 to 27, the
            // full length, in bold.
            tramiteButtonText.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 13, 27, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tramiteButtonText.setSpan(new StyleSpan(android.graphics.Typeface.ITALIC), 0, 12, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            this.dashboard.tramiteButton.setPadding(10, 0, 10, 0);
            this.dashboard.tramiteButton.setText(tramiteButtonText);

            DashboardActivity dashboard = this.dashboard;
            // When the trámites fragment exists, it is removed and the home fragment is shown in
            // two separate transactions. The field is then cleared so a later call takes the
            // show-only branch.
            if (dashboard.tramitesFragment != null) {

                android.support.v4.app.FragmentTransaction transaction = dashboard.getSupportFragmentManager().beginTransaction();
                transaction.remove(this.dashboard.tramitesFragment);
                transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                ((android.support.v4.app.BackStackRecord) transaction).commitInternal(false);

                android.support.v4.app.FragmentTransaction transaction2 = this.dashboard.getSupportFragmentManager().beginTransaction();
                transaction2.show(this.dashboard.homeFragment);
                transaction2.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                ((android.support.v4.app.BackStackRecord) transaction2).commitInternal(false);

                this.dashboard.tramitesFragment = null;
            }
            else {
                android.support.v4.app.FragmentTransaction transaction = dashboard.getSupportFragmentManager().beginTransaction();
                transaction.show(this.dashboard.homeFragment);
                transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                ((android.support.v4.app.BackStackRecord) transaction).commitInternal(false);
            }

            this.dashboard.noticesTextView.setText("");
            this.dashboard.noticesTextView.setVisibility(View.INVISIBLE);

            me.leolin.shortcutbadger.ShortcutBadger.applyCount(this.dashboard.getApplicationContext(), 0);
        }
        else if (status.equals("Lo sentimos, no se encontró el dispositivo o fué desvinculado por otro medio")) {
            // The device is no longer linked: show the message and reset the dashboard
            Toast.makeText(this.dashboard.getApplicationContext(), response.status, Toast.LENGTH_LONG).show();

            // The reset callback keeps this instance so it can reach the dashboard once local data
            // has been cleared.
            AppBase.serviceHelper.resetLocalData(new DashboardResetCallback(this));
        }
        else
            Toast.makeText(this.dashboard.getApplicationContext(), response.status, Toast.LENGTH_LONG).show();
    }
}
