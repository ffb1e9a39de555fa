package app.search;

import android.view.View;
import android.widget.CheckedTextView;

public class AllChipClickListener implements View.OnClickListener {
    public final BusquedaEstatusFragment fragment;
    public final CheckedTextView chip;

    public AllChipClickListener(BusquedaEstatusFragment busquedaEstatusFragment, CheckedTextView chip) {
        this.fragment = busquedaEstatusFragment;
        this.chip = chip;
    }

    public void onClick(View v) {
        this.fragment.statusIdInput.setText("Todos");
        BusquedaEstatusFragment.selectChip(this.fragment, this.chip);
    }
}
