/*
 * Cancel-button handler that makes the fragment finish its activity with result code 2020 and no
 * search data.
 */
package app.search;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {
    public final BusquedaEstatusFragment fragment;

    public CancelClickListener(BusquedaEstatusFragment busquedaEstatusFragment) {
        this.fragment = busquedaEstatusFragment;
    }

    public void onClick(View v) {
        this.fragment.cancelAndFinish();
    }
}
