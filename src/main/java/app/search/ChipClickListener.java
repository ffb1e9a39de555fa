/*
 * Click handler for one process chip. It passes the chip to selectChip, which highlights it,
 * resets the others and copies its label into the status field.
 */
package app.search;

import android.view.View;
import android.widget.CheckedTextView;

public class ChipClickListener implements View.OnClickListener {
    public final BusquedaEstatusFragment fragment;
    public final CheckedTextView chip;

    public ChipClickListener(BusquedaEstatusFragment busquedaEstatusFragment, CheckedTextView chip) {
        this.fragment = busquedaEstatusFragment;
        this.chip = chip;
    }

    public void onClick(View v) {
        BusquedaEstatusFragment.selectChip(this.fragment, this.chip);
    }
}
