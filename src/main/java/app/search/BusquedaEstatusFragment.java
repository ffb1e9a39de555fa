package app.search;

import android.support.v4.app.Fragment;
import android.support.v4.content.res.ResourcesCompat;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.Toast;

import com.gobmx.SyroDor.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.nex3z.flowlayout.FlowLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BusquedaEstatusFragment extends Fragment {

    public FlowLayout statusFlowLayout;

    public Button filterButton;

    public Button cancelButton;

    public EditText statusIdInput;

    public EditText startDateInput;

    public EditText endDateInput;
    /**
     * Single calendar shared by both date pickers. Each pick overwrites its year, month and day,
     * so it holds whichever date was set last, not specifically the start or the end.
     */
    public Calendar calendar;
    public ArrayList<CheckedTextView> chips;
    /**
     * Process catalog array. It stays null when the preference text fails to parse, and both the
     * chip loop and the filter loop then skip it.
     */
    public JSONArray procesos;
    /**
     * Set by FilterClickListener to a process id as a string, or to "0" when no description
     * matches the status field.
     */
    public String selectedStatusId;
    /**
     * Scratch slot that the catalog loops overwrite with the current entry; after onCreateView it
     * holds the last entry read.
     */
    public JSONObject selectedProceso;
    public DatePickerDialog.OnDateSetListener startDateListener;
    public DatePickerDialog.OnDateSetListener endDateListener;
    public FirebaseAnalytics mFirebaseAnalytics;
    /**
     * One Bundle reused for every analytics event, so a key put earlier stays until it is
     * overwritten.
     */
    public final Bundle analyticsParams;
    public View rootView = null;


    /**
     * The date-set listeners are built here so they already exist when the date-field click
     * handlers open a picker.
     */
    public BusquedaEstatusFragment() {
        super();
        this.calendar = Calendar.getInstance();
        this.chips = new ArrayList<>();
        this.procesos = null;
        this.selectedStatusId = null;
        this.selectedProceso = null;
        this.analyticsParams = new Bundle();
        this.startDateListener = new StartDateSetListener(this);
        this.endDateListener = new EndDateSetListener(this);
    }

    /**
     * Static forwarders like this one give the listener classes access to instance members; they
     * add no logic of their own.
     */
    public static FirebaseAnalytics getAnalytics(BusquedaEstatusFragment busquedaEstatusFragment) {
        return busquedaEstatusFragment.mFirebaseAnalytics;
    }

    /**
     * Result code 2020 with an empty intent signals a cancel. The return value is always false and
     * the only caller ignores it.
     */
    public boolean cancelAndFinish() {
        Intent returnIntent = new Intent();
        getActivity().setResult(2020, returnIntent);
        getActivity().finish();
        return false;
    }

    public static void updateStartDate(BusquedaEstatusFragment busquedaEstatusFragment) {
        busquedaEstatusFragment.updateStartDateText();
    }

    /**
     * Shows the shared calendar as dd/MM/yyyy in the default locale and clears any error on the
     * field.
     */
    public final void updateStartDateText() {
        this.startDateInput.setText(
                new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(this.calendar.getTime()));
        this.startDateInput.setError(null);
    }

    public static boolean checkStartAfterEnd(BusquedaEstatusFragment busquedaEstatusFragment) {
        return busquedaEstatusFragment.isStartAfterEnd();
    }

    /**
     * Parses both fields as dd/MM/yyyy; unparsable text is logged and gives false, so callers
     * never see an exception. Example: start 15/03/2020 and end 10/03/2020 give true, while equal
     * dates give false.
     */
    public final boolean isStartAfterEnd() {
        try {
            Date startDate = new SimpleDateFormat("dd/MM/yyyy").parse(String.valueOf(this.startDateInput.getText()));
            Date endDate = new SimpleDateFormat("dd/MM/yyyy").parse(String.valueOf(this.endDateInput.getText()));
            if (startDate == null || endDate == null) {
                return false;
            }
            // The second operand restates the first test in reverse, so the result equals start >
            // end.
            return startDate.getTime() > endDate.getTime() ? true : endDate.getTime() < startDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void updateEndDate(BusquedaEstatusFragment busquedaEstatusFragment) {
        busquedaEstatusFragment.updateEndDateText();
    }

    /**
     * Same formatting as the start field, applied to the end field.
     */
    public final void updateEndDateText() {
        this.endDateInput.setText(
                new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(this.calendar.getTime()));
        this.endDateInput.setError(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment's container adds the returned
        // view itself.
        this.rootView = inflater.inflate(R.layout.busqueda_estatus, container, false);
        this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        try {
            // The fallback "Servicio No Disponible" is not JSON, and a missing "procesosTramite"
            // key also throws, so either case ends in the catch with procesos left null.
            this.procesos = new JSONObject(getActivity().getSharedPreferences("DataDefaul",
                    Context.MODE_PRIVATE).getString("Catalogos_Data", "Servicio No Disponible")).getJSONArray("procesosTramite");
        } catch (JSONException e) {
            Toast.makeText(getActivity(), "Cargando catálogos de búsqueda, intente más " +
                    "tarde", Toast.LENGTH_LONG).show();
        }
        startDateInput =
                this.rootView.findViewById(R.id.fechaIniText);
        // The start date defaults to a fixed 01/01/2017. The end date takes the calendar's value,
        // which here is the moment the fragment was constructed.
        startDateInput.setText("01/01/2017");
        startDateInput.setOnClickListener(new StartDateClickListener(this));
        endDateInput =
                this.rootView.findViewById(R.id.fechaFinText);
        updateEndDateText();
        endDateInput.setOnClickListener(new EndDateClickListener(this));
        statusIdInput =
                this.rootView.findViewById(R.id.idTextEstatus);
        statusFlowLayout =
                this.rootView.findViewById(R.id.flowLayoutEstatus);
        // Clears any existing children so the chips below are the only content of the layout.
        statusFlowLayout.removeAllViews();
        CheckedTextView chipTodos = new CheckedTextView(getContext());
        chipTodos.setText("Todos");
        // Devices above API 16 use setTextAlignment and setBackground with ResourcesCompat; older
        // ones fall back to the deprecated color and drawable calls.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            chipTodos.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
            chipTodos.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorVerdeBusquedaNavigation, null));
            chipTodos.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.borde_redondeado_ids, null));
        } else {
            chipTodos.setTextColor(getResources().getColor(R.color.colorVerdeBusquedaNavigation));
            chipTodos.setBackgroundDrawable(getResources().getDrawable(R.drawable.borde_redondeado_ids));
        }
        chipTodos.setOnClickListener(new AllChipClickListener(this, chipTodos));
        // getDimension returns pixels as a float; the cast truncates any fraction.
        chipTodos.setHeight((int) getResources().getDimension(R.dimen.checkTextViews));
        statusFlowLayout.addView(chipTodos);
        chips.add(chipTodos);
        // The null check runs on every pass, so a failed catalog load skips straight to the
        // buttons. A malformed entry is logged and skipped, so the remaining chips still appear.
        for (int i = 0; this.procesos != null && i < this.procesos.length(); i++) {
            try {
                this.selectedProceso = this.procesos.getJSONObject(i);
                CheckedTextView chip = new CheckedTextView(getContext());
                // The chip label is the process "descripcion". FilterClickListener maps the label
                // back to an id by comparing text, so the label is the only link between a chip
                // and its id.
                chip.setText(this.selectedProceso.getString("descripcion").toString());
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                    chip.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
                    chip.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorVerdeBusquedaNavigation, null));
                    chip.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.borde_redondeado_ids, null));
                } else {
                    chip.setTextColor(getResources().getColor(R.color.colorVerdeBusquedaNavigation));
                    chip.setBackgroundDrawable(getResources().getDrawable(R.drawable.borde_redondeado_ids));
                }
                chip.setOnClickListener(new ChipClickListener(this, chip));
                chip.setHeight((int) getResources().getDimension(R.dimen.checkTextViews));
                statusFlowLayout.addView(chip);
                chips.add(chip);
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
        this.filterButton = (Button) this.rootView.findViewById(R.id.filtrar);
        this.cancelButton = (Button) this.rootView.findViewById(R.id.cancelar);
        this.cancelButton.setOnClickListener(new CancelClickListener(this));
        this.filterButton.setOnClickListener(new FilterClickListener(this));
        return this.rootView;
    }

    /**
     * Packs six extras into the result intent with code 16, logs two analytics events (the second
     * without parameters), then finishes the activity. mFirebaseAnalytics must already be set by
     * onCreateView.
     */
    public final void setResultAndFinish(String idGlobal, String tag, int idFiltroEstatus, int idFiltroResolucion, String fechaInicial, String fechaFinal) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("idGlobal", idGlobal);
        returnIntent.putExtra("tag", tag);
        returnIntent.putExtra("idFiltroEstatus", idFiltroEstatus);
        returnIntent.putExtra("idFiltroResolucion", idFiltroResolucion);
        returnIntent.putExtra("fechaInicial", fechaInicial);
        returnIntent.putExtra("fechaFinal", fechaFinal);
        getActivity().setResult(16, returnIntent);
        this.analyticsParams.putString("item_id", "Busqueda");
        this.analyticsParams.putString("item_name", "Busqueda concretada");
        this.mFirebaseAnalytics.logEvent("select_content", this.analyticsParams);
        this.mFirebaseAnalytics.logEvent("searchFromEstatus", null);
        getActivity().finish();
    }

    /**
     * Matches chips by text, not identity. When a chip's text equals v's, it is v that gets the
     * selected style and has its label copied to the status field. Other chips are reset to the
     * unselected style. A second chip with the same text as v is left as it was.
     */
    public static void selectChip(BusquedaEstatusFragment busquedaEstatusFragment, CheckedTextView v) {
        CheckedTextView currentChip;
        for (int i = 0; i < busquedaEstatusFragment.chips.size(); i++) {
            currentChip = busquedaEstatusFragment.chips.get(i);
            // Same API 16 split as in onCreateView, applied to the selected and unselected styles.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                if (currentChip.getText().toString().equals(v.getText().toString())) {
                    v.setBackground(ResourcesCompat.getDrawable(busquedaEstatusFragment.getResources(), R.drawable.borde_redondeado_selected, null));
                    v.setTextColor(ResourcesCompat.getColor(busquedaEstatusFragment.getResources(), R.color.colorBlanco, null));
                    busquedaEstatusFragment.statusIdInput.setText(v.getText().toString());
                } else {
                    currentChip.setBackground(ResourcesCompat.getDrawable(busquedaEstatusFragment.getResources(), R.drawable.borde_redondeado_ids, null));
                    currentChip.setTextColor(ResourcesCompat.getColor(busquedaEstatusFragment.getResources(), R.color.colorVerdeBusquedaNavigation, null));
                }
            } else if (currentChip.getText().toString().equals(v.getText().toString())) {
                v.setBackgroundDrawable(busquedaEstatusFragment.getResources().getDrawable(R.drawable.borde_redondeado_selected));
                v.setTextColor(busquedaEstatusFragment.getResources().getColor(R.color.colorBlanco));
                busquedaEstatusFragment.statusIdInput.setText(v.getText().toString());
            } else {
                currentChip.setBackgroundDrawable(busquedaEstatusFragment.getResources().getDrawable(R.drawable.borde_redondeado_ids));
                currentChip.setTextColor(busquedaEstatusFragment.getResources().getColor(R.color.colorVerdeBusquedaNavigation));
            }
        }
    }

    /**
     * Forwarder that lets FilterClickListener reach setResultAndFinish.
     */
    public static void setSearchResult(BusquedaEstatusFragment busquedaEstatusFragment, String idGlobal, String tag, int idFiltroEstatus, int idFiltroResolucion, String fechaInicial, String fechaFinal) {
        busquedaEstatusFragment.setResultAndFinish(idGlobal, tag, idFiltroEstatus, idFiltroResolucion, fechaInicial, fechaFinal);
    }
}
