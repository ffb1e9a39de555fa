package app.search;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

public class BusquedaEndDateClickListener implements View.OnClickListener {

    public final BusquedaFragment fragment;

    public BusquedaEndDateClickListener(BusquedaFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {

        new DatePickerDialog(this.fragment.rootView.getContext(), this.fragment.endDateListener,
                this.fragment.calendar.get(Calendar.YEAR),
                this.fragment.calendar.get(Calendar.MONTH),
                this.fragment.calendar.get(Calendar.DAY_OF_MONTH)).show();

    }

}
