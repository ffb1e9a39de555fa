/*
 * Logs a content-selection event for a link row through the fragment's shared analytics bundle
 * whenever that row receives a touch.
 */
package app.search;

import android.view.MotionEvent;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

public class WebLinkTouchListener implements View.OnTouchListener {
    public final DependenciasFragment.DependenciaAdapterN1 adapter;

    public WebLinkTouchListener(DependenciasFragment.DependenciaAdapterN1 adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        adapter.fragment.analyticsParams.putString(FirebaseAnalytics.Param.ITEM_ID, "Catalogos");
        adapter.fragment.analyticsParams.putString(FirebaseAnalytics.Param.ITEM_NAME, "Webview del tramite");
        DependenciasFragment.getAnalytics(adapter.fragment).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, adapter.fragment.analyticsParams);

        // Returning false leaves the event unconsumed, so LinkMovementMethod still handles the
        // link; the log runs for each touch event, not once per tap.
        return false;
    }
}
