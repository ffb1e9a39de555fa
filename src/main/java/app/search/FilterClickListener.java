/*
 * Filter-button handler. It maps the status field's text to a process id, checks that both date
 * fields are filled, then logs analytics and passes the criteria to the fragment, which sets the
 * activity result and finishes.
 */
package app.search;

import android.view.View;
import android.widget.Toast;

import org.json.JSONException;

public class FilterClickListener implements View.OnClickListener {
    public final BusquedaEstatusFragment fragment;

    public FilterClickListener(BusquedaEstatusFragment busquedaEstatusFragment) {
        this.fragment = busquedaEstatusFragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.selectedStatusId = String.valueOf(0);
        // Every entry is compared without breaking early, so if several descriptions match, the
        // last one's id wins. Case is ignored by uppercasing both sides.
        for (int i = 0; this.fragment.procesos != null && i < this.fragment.procesos.length(); i++) {
            try {
                this.fragment.selectedProceso = this.fragment.procesos.getJSONObject(i);
                if (this.fragment.selectedProceso.getString("descripcion").toUpperCase().equals(this.fragment.statusIdInput.getText().toString().toUpperCase())) {
                    this.fragment.selectedStatusId =
                            String.valueOf(this.fragment.selectedProceso.getInt("id"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // A blank or whitespace-only start field stops here with focus and a toast; no result is
        // set and the activity stays open.
        if (this.fragment.startDateInput.getText().toString().trim().equals("") ||
                this.fragment.startDateInput.getText().toString().length() == 0) {
            this.fragment.startDateInput.requestFocus();
            Toast.makeText(this.fragment.getActivity(), "La fecha de inicio es requerida", Toast.LENGTH_LONG).show();
        } else if (this.fragment.endDateInput.getText().toString().trim().equals("") ||
                this.fragment.endDateInput.getText().toString().length() == 0) {
            this.fragment.endDateInput.requestFocus();
            Toast.makeText(this.fragment.getActivity(), "La fecha fin es requerida", Toast.LENGTH_LONG).show();
        } else {
            this.fragment.analyticsParams.putString("item_id", "Busqueda");
            this.fragment.analyticsParams.putString("item_name", "Busqueda por estatus");
            BusquedaEstatusFragment.getAnalytics(this.fragment).logEvent("select_content", this.fragment.analyticsParams);
            // idGlobal and tag are empty and the resolution filter is 0. parseInt always receives
            // either "0" or a value written by getInt. The dates are passed as the displayed
            // dd/MM/yyyy text.
            BusquedaEstatusFragment.setSearchResult(this.fragment, "",
                    "", Integer.parseInt(this.fragment.selectedStatusId), 0,
                    this.fragment.startDateInput.getText().toString(),
                    this.fragment.endDateInput.getText().toString());
        }
    }
}
