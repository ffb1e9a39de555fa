/*
 * Logs a select-content analytics event for a procedure's web view on every touch event it
 * receives, so a single gesture can log several events. It reuses the fragment's analytics bundle,
 * and returning false leaves each event for the view to handle.
 */
package app.search;

import android.view.MotionEvent;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

public class WebviewTouchListener implements View.OnTouchListener {
    public final CategoriasFragment.CategoriaAdapterN2 adapter;

    public WebviewTouchListener(CategoriasFragment.CategoriaAdapterN2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        adapter.fragment.analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_ID, "Catalogos");
        adapter.fragment.analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Webview del tramite");
        CategoriasFragment.getAnalytics(adapter.fragment).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, adapter.fragment.analyticsBundle);
        return false;
    }
}
