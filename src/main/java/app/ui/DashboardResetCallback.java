/*
 * Restores the dashboard to its signed-out state after local data has been reset, reaching the
 * activity through the DashboardDataCallback that created it. It hides the user's initials, name,
 * menu circle, search button and bell button, and re-styles the catalog and trámite tabs. It also
 * swaps any trámites fragment for the home fragment, clears the notices text and zeroes the
 * launcher badge.
 */
package app.ui;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;

import app.callbacks.AccountCallback;
import app.models.UserSession;
import com.gobmx.SyroDor.R;
import mx.gob.SyroDor.Activity.DashboardActivity;

public class DashboardResetCallback implements AccountCallback {
    /**
     * Held only to reach its dashboard field; each step below goes through it.
     */
    public final DashboardDataCallback callback;

    public DashboardResetCallback(DashboardDataCallback callback) {
        this.callback = callback;
    }

    /**
     * Passed to resetLocalData from the unlink branch of DashboardDataCallback.
     */
    @Override
    public void onResult(UserSession session) {

        // Runs the same steps as the null-status branch of DashboardDataCallback, except that no
        // stored badge count is applied first.
        this.callback.dashboard.updateInstallation();
        this.callback.dashboard.initialsTextView.setVisibility(View.INVISIBLE);
        this.callback.dashboard.nameTextView.setVisibility(View.INVISIBLE);
        this.callback.dashboard.menuCircleLayout.setVisibility(View.INVISIBLE);
        this.callback.dashboard.loggedMenuItem.setVisible(false);

        this.callback.dashboard.searchButton.setVisibility(View.INVISIBLE);
        this.callback.dashboard.bellButton.setVisibility(View.INVISIBLE);

        // Blanked as well as hidden, so the previous user's details are not left in the views.
        this.callback.dashboard.initialsTextView.setText("");
        this.callback.dashboard.nameTextView.setText("");

        this.callback.dashboard.catalogButton.setBackgroundColor(Color.parseColor("#5b93e5"));
        this.callback.dashboard.catalogButton.setTextColor(Color.parseColor("#FFFFFF"));
        this.callback.dashboard.tramiteButton.setBackgroundColor(Color.parseColor("#2A2A2A"));
        this.callback.dashboard.tramiteButton.setTextColor(Color.parseColor("#FFFFFF"));

        Resources res = this.callback.dashboard.getResources();
        Drawable catalogoIcon;
        Drawable qrIcon;

        // Same version split as in the data callback: API 21 and up pass a null theme to
        // getDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            catalogoIcon =res.getDrawable(R.drawable.catalogo_icon_selected, null);
            this.callback.dashboard.catalogButton.setCompoundDrawablesWithIntrinsicBounds(catalogoIcon, null, null, null);

            qrIcon = res.getDrawable(R.drawable.qr_icon, null);
            this.callback.dashboard.tramiteButton.setCompoundDrawablesWithIntrinsicBounds(qrIcon, null, null, null);
        }
        else {
            catalogoIcon =res.getDrawable(R.drawable.catalogo_icon_selected);
            this.callback.dashboard.catalogButton.setCompoundDrawablesWithIntrinsicBounds(catalogoIcon, null, null, null);

            qrIcon = res.getDrawable(R.drawable.qr_icon);
            this.callback.dashboard.tramiteButton.setCompoundDrawablesWithIntrinsicBounds(qrIcon, null, null, null);
        }

        Spannable tramiteButtonText = new SpannableString("Mis trámites\nIniciar Sesión");

        // Bold covers 13 to 27, "Iniciar Sesión"; italic covers 0 to 12, "Mis trámites"; the
        // newline at index 12 is left plain.
        tramiteButtonText.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 13, 27, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tramiteButtonText.setSpan(new StyleSpan(android.graphics.Typeface.ITALIC), 0, 12, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        this.callback.dashboard.tramiteButton.setPadding(10, 0, 10, 0);
        this.callback.dashboard.tramiteButton.setText(tramiteButtonText);

        DashboardActivity dashboard = this.callback.dashboard;
        // Two transactions are used: the first removes the trámites fragment and the second shows
        // home. Clearing the field afterwards keeps a second reset from removing it again.
        if (dashboard.tramitesFragment != null) {

            android.support.v4.app.FragmentTransaction transaction = dashboard.getSupportFragmentManager().beginTransaction();
            transaction.remove(this.callback.dashboard.tramitesFragment);
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
            ((android.support.v4.app.BackStackRecord) transaction).commitInternal(false);

            android.support.v4.app.FragmentTransaction transaction2 = this.callback.dashboard.getSupportFragmentManager().beginTransaction();
            transaction2.show(this.callback.dashboard.homeFragment);
            transaction2.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
            ((android.support.v4.app.BackStackRecord) transaction2).commitInternal(false);

            this.callback.dashboard.tramitesFragment = null;
        }
        else {
            // With no trámites fragment, only the home fragment is shown.
            android.support.v4.app.FragmentTransaction transaction = dashboard.getSupportFragmentManager().beginTransaction();
            transaction.show(this.callback.dashboard.homeFragment);
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
            ((android.support.v4.app.BackStackRecord) transaction).commitInternal(false);
        }

        this.callback.dashboard.noticesTextView.setText("");
        this.callback.dashboard.noticesTextView.setVisibility(View.INVISIBLE);


        // A count of 0 clears the launcher icon's badge.
        me.leolin.shortcutbadger.ShortcutBadger.applyCount(this.callback.dashboard.getApplicationContext(), 0);
    }
}
