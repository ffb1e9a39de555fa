package app.ui;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;

import app.callbacks.AccountCallback;
import app.models.UserSession;

import com.gobmx.SyroDor.R;

public class AvisosDashboardResetCallback implements AccountCallback {
    public final AvisosCallback parent;

    public AvisosDashboardResetCallback(AvisosCallback parent) {
        this.parent = parent;
    }

    @SuppressLint({"NewApi"})
    @Override
    public void onResult(UserSession result) {
        parent.parent.activity.updateInstallation();
        parent.parent.activity.initialsTextView.setVisibility(View.INVISIBLE);
        parent.parent.activity.nameTextView.setVisibility(View.INVISIBLE);
        parent.parent.activity.menuCircleLayout.setVisibility(View.INVISIBLE);
        parent.parent.activity.loggedMenuItem.setVisible(false);
        parent.parent.activity.searchButton.setVisibility(View.INVISIBLE);
        parent.parent.activity.bellButton.setVisibility(View.INVISIBLE);
        parent.parent.activity.initialsTextView.setText("");
        parent.parent.activity.nameTextView.setText("");

        parent.parent.activity.catalogButton.setBackgroundColor(Color.parseColor("#5b93e5"));
        parent.parent.activity.catalogButton.setTextColor(Color.parseColor("#FFFFFF"));

        parent.parent.activity.tramiteButton.setBackgroundColor(Color.parseColor("#2A2A2A"));
        parent.parent.activity.tramiteButton.setTextColor(Color.parseColor("#FFFFFF"));

        Resources res = parent.parent.activity.getResources();
        Drawable icon;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            icon = res.getDrawable(R.drawable.catalogo_icon_selected, null);
            parent.parent.activity.catalogButton.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);

            icon = res.getDrawable(R.drawable.qr_icon, null);
            parent.parent.activity.tramiteButton.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        } else {
            icon = res.getDrawable(R.drawable.catalogo_icon_selected);
            parent.parent.activity.catalogButton.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);

            icon = res.getDrawable(R.drawable.qr_icon);
            parent.parent.activity.tramiteButton.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        }

        Spannable spannable = new SpannableString("Mis trámites\nIniciar Sesión");
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 13, 27, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.ITALIC), 0, 12, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        parent.parent.activity.tramiteButton.setPadding(10, 0, 10, 0);
        parent.parent.activity.tramiteButton.setText(spannable);

        if (parent.parent.activity.tramitesFragment != null) {
            android.support.v4.app.FragmentTransaction transaction = parent.parent.activity.getSupportFragmentManager().beginTransaction();
            transaction.remove(parent.parent.activity.tramitesFragment);
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
            ((android.support.v4.app.BackStackRecord) transaction).commitInternal(false);

            transaction = parent.parent.activity.getSupportFragmentManager().beginTransaction();
            transaction.show(parent.parent.activity.homeFragment);
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
            ((android.support.v4.app.BackStackRecord) transaction).commitInternal(false);

            parent.parent.activity.tramitesFragment = null;
        } else {
            android.support.v4.app.FragmentTransaction transaction = parent.parent.activity.getSupportFragmentManager().beginTransaction();
            transaction.show(parent.parent.activity.homeFragment);
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
            ((android.support.v4.app.BackStackRecord) transaction).commitInternal(false);
        }
        parent.parent.activity.noticesTextView.setText("");
        parent.parent.activity.noticesTextView.setVisibility(View.INVISIBLE);
        me.leolin.shortcutbadger.ShortcutBadger.applyCount(parent.parent.activity.getApplicationContext(), 0);
    }
}
