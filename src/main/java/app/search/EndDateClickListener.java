/*
 * Opens a date picker for the end date, starting from the shared calendar, which may hold the last
 * date chosen for either field. The picked date goes to endDateListener.
 */
package app.search;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

public class EndDateClickListener implements View.OnClickListener {
   public final BusquedaEstatusFragment fragment;

   public EndDateClickListener(BusquedaEstatusFragment busquedaEstatusFragment) {
      this.fragment = busquedaEstatusFragment;
   }

   @Override
   public void onClick(View v) {
      new DatePickerDialog(fragment.getActivity(), fragment.endDateListener, fragment.calendar
              .get(Calendar.YEAR), fragment.calendar.get(Calendar.MONTH),
              fragment.calendar.get(Calendar.DAY_OF_MONTH)).show();
   }
}
