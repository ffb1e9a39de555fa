package app.search;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

public class BusquedaEndDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final BusquedaFragment fragment;

    public BusquedaEndDateSetListener(BusquedaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int y, int m, int d) {
        fragment.calendar.set(Calendar.YEAR, y);
        fragment.calendar.set(Calendar.MONTH, m);
        fragment.calendar.set(Calendar.DAY_OF_MONTH, d);
        fragment.fillEndDate();
        if (fragment.isDateRangeInvalid()) {
            fragment.startDateText.setText(fragment.endDateText.getText());
        }
    }
}
