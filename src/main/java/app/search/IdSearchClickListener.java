/*
 * Click handler for the id search button. It logs a select-content event naming whether the
 * trámite or macro-trámite radio is checked, then passes the typed id to
 * IdSearchFragment.forwardResult with an empty tag, zero status and resolution, and empty dates.
 */
package app.search;

import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

public class IdSearchClickListener implements View.OnClickListener {
    public final IdSearchFragment fragment;

    public IdSearchClickListener(IdSearchFragment idSearchFragment) {
        fragment = idSearchFragment;
    }

    @Override
    public void onClick(View view) {
        // Both branches overwrite the same two keys of the fragment's shared analyticsBundle, and
        // only the item name differs.
        if(fragment.tramiteRadio.isChecked()) {
            fragment.analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_ID, "Busqueda por ID");
            fragment.analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Busqueda id Tramite");
            IdSearchFragment.getAnalytics(fragment).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, fragment.analyticsBundle);
        } else {
            fragment.analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_ID, "Busqueda por ID");
            fragment.analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Busqueda id Macrotramite");
            IdSearchFragment.getAnalytics(fragment).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, fragment.analyticsBundle);
        }
        IdSearchFragment.forwardResult(fragment, fragment.idAutoComplete.getText().toString(), "", 0, 0, "", "");
    }
}
