package app.search;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

public class BusquedaStartDateClickListener implements View.OnClickListener {
    public final BusquedaFragment fragment;

    public BusquedaStartDateClickListener(BusquedaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        new DatePickerDialog(fragment.rootView.getContext(), fragment.startDateListener, fragment.calendar.get(Calendar.YEAR), fragment.calendar.get(Calendar.MONTH), fragment.calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
