package app.search;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

public class ResolucionEndDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final ResolucionFilterFragment fragment;

    public ResolucionEndDateSetListener(ResolucionFilterFragment resolucionFilterFragment) {
        this.fragment = resolucionFilterFragment;
    }

    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        this.fragment.calendar.set(Calendar.YEAR, year);
        this.fragment.calendar.set(Calendar.MONTH, monthOfYear);
        this.fragment.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        this.fragment.setEndDateText();
        if (this.fragment.isDateRangeInvalid()) {
            this.fragment.startDateText.setText(this.fragment.endDateText.getText());
        }
    }
}
