package app.search;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

public class FilterEndDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final FilterDialogFragment fragment;

    public FilterEndDateSetListener(FilterDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int y, int m, int d) {
        fragment.calendar.set(Calendar.YEAR, y);
        fragment.calendar.set(Calendar.MONTH, m);
        fragment.calendar.set(Calendar.DAY_OF_MONTH, d);
        FilterDialogFragment.refreshEndDate(fragment);
        if (FilterDialogFragment.hasInvalidDateRange(fragment)) {
            fragment.startDateText.setText(fragment.endDateText.getText());
        }
    }
}
