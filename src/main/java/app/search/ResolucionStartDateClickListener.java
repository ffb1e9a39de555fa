package app.search;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

public class ResolucionStartDateClickListener implements View.OnClickListener {
    public final ResolucionFilterFragment fragment;

    public ResolucionStartDateClickListener(ResolucionFilterFragment resolucionFilterFragment) {
        fragment = resolucionFilterFragment;
    }

    @Override
    public void onClick(View view) {
        new DatePickerDialog(fragment.getActivity(), fragment.startDateListener,
                fragment.calendar.get(Calendar.YEAR), fragment.calendar.get(Calendar.MONTH),
                fragment.calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
