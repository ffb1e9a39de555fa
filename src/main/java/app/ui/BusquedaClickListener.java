/*
 * Click listener that opens the search dialog on the main activity it was built with.
 */
package app.ui;

import android.view.View;

import mx.gob.SyroDor.Activity.MainActivity;

public class BusquedaClickListener implements View.OnClickListener {
    public final MainActivity activity;

    /**
     * Constructor
     * @param activity MainActivity.
     */
    public BusquedaClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Static call, so the tapped view is not passed on.
        MainActivity.showBusquedaDialog(this.activity);
    }
}
