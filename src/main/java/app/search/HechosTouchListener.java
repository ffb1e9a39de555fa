/*
 * Logs a select_content analytics event for each touch on a card title, writing a fixed item id
 * and name into the fragment's shared params bundle first.
 */
package app.search;

import android.view.MotionEvent;
import android.view.View;

public class HechosTouchListener implements View.OnTouchListener {
    public final HechosFragment.HechosAdapterN2 adapter;

    public HechosTouchListener(HechosFragment.HechosAdapterN2 adapter){
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        this.adapter.hechosFragment.params.putString("item_id", "Catalogos");
        this.adapter.hechosFragment.params.putString("item_name", "Webview del tramite");
        HechosFragment.getAnalytics(this.adapter.hechosFragment).logEvent("select_content", this.adapter.hechosFragment.params);
        // Returning false leaves the touch unconsumed, so the title's link still opens.
        return false;
    }
}
