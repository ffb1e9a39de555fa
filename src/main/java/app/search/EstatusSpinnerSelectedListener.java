package app.search;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

public class EstatusSpinnerSelectedListener implements AdapterView.OnItemSelectedListener {
    public final BusquedaFragment fragment;
    public final Spinner spinner;

    public EstatusSpinnerSelectedListener(BusquedaFragment fragment, Spinner spinner) {
        this.fragment = fragment;
        this.spinner = spinner;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        ((TextView)view).setTextColor(Color.BLACK);
        ((TextView)view).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);

        fragment.selectEstatus = spinner.getSelectedItem().toString();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
