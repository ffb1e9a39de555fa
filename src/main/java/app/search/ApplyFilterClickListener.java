package app.search;

import android.view.View;
import android.widget.Toast;

import org.json.JSONException;

public class ApplyFilterClickListener implements View.OnClickListener {
    public final ResolucionFilterFragment fragment;

    public ApplyFilterClickListener(ResolucionFilterFragment resolucionFilterFragment) {
        this.fragment = resolucionFilterFragment;
    }

    @Override
    public void onClick(View v) {
        int selectedResolutionId = 0;
        for (int i = 0; this.fragment.resolutions != null && i < this.fragment.resolutions.length(); i++) {
            try {
                this.fragment.resolution = this.fragment.resolutions.getJSONObject(i);
                if (this.fragment.resolution.getString("descripcion").toUpperCase().equals(this.fragment.resolutionIdText.getText().toString().toUpperCase())) {
                    selectedResolutionId = this.fragment.resolution.getInt("id");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (this.fragment.startDateText.getText().toString().trim().equals("")) {
            this.fragment.startDateText.requestFocus();
            Toast.makeText(this.fragment.getActivity(), "La fecha de inicio es requerida", Toast.LENGTH_LONG).show();
        } else if (this.fragment.endDateText.getText().toString().trim().equals("")) {
            this.fragment.endDateText.requestFocus();
            Toast.makeText(this.fragment.getActivity(), "La fecha fin es requerida", Toast.LENGTH_LONG).show();
        } else {
            this.fragment.eventParams.putString("item_id", "Busqueda");
            this.fragment.eventParams.putString("item_name", "Busqueda por resolucion");
            this.fragment.analytics.logEvent("select_content", this.fragment.eventParams);
            this.fragment.sendResultAndFinish("", "", 0, selectedResolutionId,
                    this.fragment.startDateText.getText().toString(),
                    this.fragment.endDateText.getText().toString());
        }
    }
}
