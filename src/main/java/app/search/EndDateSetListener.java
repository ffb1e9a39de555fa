/*
 * Applies a picked end date. It writes the date into the shared calendar and shows it in the end
 * field. If the start date now falls after it, the end text is copied into the start field.
 */
package app.search;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

public class EndDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final BusquedaEstatusFragment fragment;

    public EndDateSetListener(BusquedaEstatusFragment busquedaEstatusFragment) {
        this.fragment = busquedaEstatusFragment;
    }

    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        this.fragment.calendar.set(Calendar.YEAR, year);
        this.fragment.calendar.set(Calendar.MONTH, monthOfYear);
        this.fragment.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        BusquedaEstatusFragment.updateEndDate(this.fragment);
        // Example: with a start of 20/05/2020, picking an end of 10/05/2020 sets the start to
        // 10/05/2020 as well.
        if (BusquedaEstatusFragment.checkStartAfterEnd(this.fragment)) {
            this.fragment.startDateInput.setText(this.fragment.endDateInput.getText());
        }
    }
}
