/*
 * Validates on click that the owning fragment's start and end date fields are filled in, focusing
 * the first empty one and showing a required-field error on it.
 */
package app.search;

import android.view.View;

public class DateRangeValidator implements View.OnClickListener {

    public final BusquedaFragment fragment;

    public DateRangeValidator(BusquedaFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Whitespace-only text counts as empty. Setting one field's error clears the other's, so
        // only one message shows at a time.
        if(this.fragment.startDateText.getText().toString().trim().equals("") || this.fragment.startDateText.getText().toString().length() == 0) {
            this.fragment.startDateText.requestFocus();
            this.fragment.startDateText.setError("La Fecha de Inicio es requerida");
            this.fragment.endDateText.setError(null);
        }else{
            if(this.fragment.endDateText.getText().toString().trim().equals("") || this.fragment.endDateText.getText().toString().length() == 0){
                this.fragment.endDateText.requestFocus();
                this.fragment.startDateText.setError(null);
                this.fragment.endDateText.setError("La fecha de Terminación es requerida");
            }
        }
    }
}
