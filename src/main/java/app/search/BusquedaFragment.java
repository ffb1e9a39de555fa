/*
 * Dialog that builds a search request for procedures and hands it to
 * MainActivity.showBusquedaFragment as a Bundle. A type spinner switches between filtering by
 * status, resolution and dates and searching by trámite id, macro-trámite id or tag. onCreateView
 * parses the status and resolution catalogs from SharedPreferences, fills three spinners, and
 * wires both date fields to DatePickerDialogs that share one Calendar. The spinner listeners keep
 * selectEstatus, selectResolucion and idRegistro in step with what is on screen, and onClick maps
 * the chosen descriptions back to catalog ids. fillStartDate and fillEndDate write into EditTexts
 * that onCreateView binds only after the spinners are set up.
 */
package app.search;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.gobmx.SyroDor.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import mx.gob.SyroDor.Activity.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BusquedaFragment extends android.support.v4.app.DialogFragment  implements View.OnFocusChangeListener, View.OnClickListener{

    /**
     * Catalogs parsed in onCreateView, each an array of objects with id and descripcion. They stay
     * null if parsing failed. filtroArray feeds the type spinner, and onClick searches the other
     * two to turn a description back into its id.
     */
    public  JSONArray filtroArray = null;
    public  JSONArray estatusArray = null;
    public  JSONArray resolucionArray = null;
    /**
     * Hold the description shown in the status and resolution spinners. onClick overwrites them
     * with the matched id as a string, and the id and tag modes set them to "0".
     */
    public  String selectEstatus = null;
    public  String selectResolucion = null;
    /**
     * Mode sent to MainActivity under the key idRegistro. Only the type spinner listener sets it,
     * and onClick reads it to choose which text field feeds the Bundle.
     */
    public int idRegistro=0;
    // Search types by spinner position: 0 status/resolution/dates, 1 trámite id, 2 macro-trámite id, 3 tag
    public static final String TIPOS_BUSQUEDA = "[{\"id\":0,\"descripcion\":\"Estatus, resolución y fechas\"},"
            + "{\"id\":1,\"descripcion\":\"Id global trámite\"},{\"id\":2,\"descripcion\":\"Id global Macro-trámite\"},"
            + "{\"id\":3,\"descripcion\":\"Tag\"}]";

    public View rootView;
    public EditText startDateText;
    public EditText endDateText;

    public Button buscarButton = null;
    public Button cancelarButton = null;

    public EditText tramiteText;
    public EditText macroText;
    public EditText tagText;

    public LinearLayout filterContainer;

    /**
     * Single Calendar shared by both pickers and both fill methods, starting at the moment the
     * fragment was created. Picking an end date also moves the value the start picker opens with.
     */
    public Calendar calendar = Calendar.getInstance();

    /**
     * Copies the picked day into the shared calendar, then formats it into the start field. The
     * month arrives zero-based, like Calendar.MONTH, so it is stored unchanged.
     */
    public DatePickerDialog.OnDateSetListener startDateListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            fillStartDate();
        }

    };

    /**
     * Mirror of startDateListener that writes the end field instead.
     */
    public DatePickerDialog.OnDateSetListener endDateListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            fillEndDate();
        }

    };
    /**
     * Formats the shared calendar with two-digit day and month and a four-digit year separated by
     * slashes, the pattern isDateRangeInvalid parses. It also clears any range error left on the
     * field.
     */
    public final void fillStartDate() {
        String myFormat = "dd/MM/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.getDefault());
        startDateText.setText(sdf.format(calendar.getTime()));
        startDateText.setError(null);
    }

    public final void fillEndDate() {
        String myFormat = "dd/MM/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.getDefault());
        endDateText.setText(sdf.format(calendar.getTime()));
        endDateText.setError(null);
    }

    /**
     * Returns true only when both fields parse and the start is strictly later than the end, so
     * equal dates pass. If either text fails to parse, the exception is printed and the range
     * counts as valid. In the id and tag modes both fields hold the same placeholder string, which
     * parses to the same instant under the default lenient parsing, so the check passes.
     */
    public final boolean isDateRangeInvalid() {
        SimpleDateFormat dateFormat= new SimpleDateFormat("dd/MM/yyyy");
        try {

            Date strDate = dateFormat.parse(String.valueOf(startDateText.getText()));
            Date endDate = dateFormat.parse(String.valueOf(endDateText.getText()));

            if (strDate != null && endDate != null) {
                if (strDate.getTime() > endDate.getTime()){
                    return true;
                } else if (endDate.getTime() < strDate.getTime()){
                    return true;
                } else {
                    return false;
                }
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Runs each time the dialog starts. It finds the cancel button inside the dialog and makes it
     * dismiss the dialog, replacing the listener onCreateView set on that button.
     */
    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = mDialog;
        Button button = (Button) dialog.findViewById(R.id.cancelarButton);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Handles the search and cancel buttons. For search, the Bundle starts with the mode and both
     * date texts. Each catalog is then scanned for an entry whose description equals the current
     * selection; for example, estatusArray [{id:3, descripcion:"Abierto"}] with selectEstatus
     * "Abierto" puts idEstatus 3. When nothing matches, the key is left unset.
     */
    public void onClick(View v) {

        if (v==buscarButton)
        {
            MainActivity activity = (MainActivity)getActivity();
            Bundle bundle = new Bundle();
            bundle.putInt("idRegistro",idRegistro);
            bundle.putString("fechaIni", startDateText.getText().toString());
            bundle.putString("fechaFin", endDateText.getText().toString());
            // The catalogs stay null when they could not be loaded
            for (int i=0; estatusArray != null && i < estatusArray.length(); i++) {
                try {
                    JSONObject oneObject = estatusArray.getJSONObject(i);
                    if (oneObject.getString("descripcion").equals(selectEstatus))
                    {
                        // After a match selectEstatus holds the id text, so a second click only
                        // matches again once the status spinner sets a description.
                        selectEstatus = String.valueOf(oneObject.getInt("id"));
                        bundle.putInt("idEstatus",oneObject.getInt("id"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            for (int i=0; resolucionArray != null && i < resolucionArray.length(); i++) {
                try {
                    JSONObject oneObject = resolucionArray.getJSONObject(i);
                    if (oneObject.getString("descripcion").equals(selectResolucion))
                    {
                        selectResolucion = String.valueOf(oneObject.getInt("id"));
                        bundle.putInt("idResolucion",oneObject.getInt("id"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            // Mode 1 with text sends it as idGlobal and overwrites status, resolution and both
            // dates with zero values. Mode 2 sends idGlobal but keeps the dates already in the
            // Bundle. Mode 3 sends the tag with the same zeroing as mode 1. Mode 0, or any of
            // these with an empty field, only adds an empty valorFiltro.
            if (idRegistro == 1 && !tramiteText.getText().toString().equals(""))
            {
                bundle.putString("idGlobal", tramiteText.getText().toString());
                bundle.putInt("idEstatus",0);
                bundle.putInt("idResolucion", 0);
                bundle.putString("fechaIni", "00/00/0000");
                bundle.putString("fechaFin", "00/00/0000");
            }
            else if (idRegistro == 2 && !macroText.getText().toString().equals(""))
            {
                bundle.putString("idGlobal", macroText.getText().toString());
            }
            else if (idRegistro == 3 && !tagText.getText().toString().equals(""))
            {
                bundle.putString("tag", tagText.getText().toString());
                bundle.putInt("idEstatus",0);
                bundle.putInt("idResolucion", 0);
                bundle.putString("fechaIni", "00/00/0000");
                bundle.putString("fechaFin", "00/00/0000");
            }
            else
            {
                bundle.putString("valorFiltro", "");
            }
            // The activity reference was taken before dismissing, while the fragment was still
            // attached, so it stays usable for the hand-off below.
            dismissInternal(false);
            activity.showBusquedaFragment(bundle);
        }
        else if (v == cancelarButton)
        {
            dismissInternal(false);
        }
    }

    /**
     * Shows the keyboard for macroText when focus arrives and hides it when focus leaves, always
     * targeting macroText whatever view v is.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        InputMethodManager mgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if(hasFocus == true) {
            mgr.showSoftInput(macroText,0);
        }
        else {
            mgr.hideSoftInputFromWindow(macroText.getWindowToken(), 0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getActivity().getApplicationContext();

    }

    /**
     * Builds the dialog's view. All catalog parsing sits in one try block. If Catalogos_Data is
     * absent, its default text is not JSON, so the JSONObject constructor throws, a toast asks to
     * retry later, and the spinners get the empty arrays declared above.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_busqueda, container, false);
        final Spinner dynamicSpinner = (Spinner) rootView.findViewById(R.id.spinnerIds);

        String[] items = new String[]{};
        String[] itemsE = new String[]{};
        String[] itemsR = new String[]{};
        try {
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("DataDefaul", Context.MODE_PRIVATE);
            // The status and resolution catalogs come from the CATALOGOS answer; the search types are fixed
            JSONObject catalogos = new JSONObject(sharedPreferences.getString("Catalogos_Data", "Servicio No Disponible"));
            // The search-type list can come from preferences, and TIPOS_BUSQUEDA is used only when
            // the V_FILTRO_TECT key is absent.
            String datoVF = sharedPreferences.getString("V_FILTRO_TECT", TIPOS_BUSQUEDA);
            String datoVE = catalogos.getJSONArray("procesosTramite").toString();
            String datoVR = catalogos.getJSONArray("resolucionesTramite").toString();

            filtroArray = new JSONArray(datoVF);
            estatusArray = new JSONArray(datoVE);
            resolucionArray = new JSONArray(datoVR);

            // The item arrays are replaced only after all three catalogs parsed, so a failure in
            // the steps above keeps them empty.
            items = new String[filtroArray.length()];
            itemsE = new String[estatusArray.length()];
            itemsR = new String[resolucionArray.length()];

            for (int i = 0; i < filtroArray.length(); i++) {
                JSONObject oneObject = filtroArray.getJSONObject(i);
                items[i] = oneObject.getString("descripcion");
            }
            for (int i = 0; i < estatusArray.length(); i++) {
                JSONObject oneObject = estatusArray.getJSONObject(i);
                itemsE[i] = oneObject.getString("descripcion");
            }
            for (int i = 0; i < resolucionArray.length(); i++) {
                JSONObject oneObject = resolucionArray.getJSONObject(i);
                itemsR[i] = oneObject.getString("descripcion");
            }
        }catch (JSONException e) {
            Toast.makeText(getContext(), "Cargando catálogos de búsqueda, intente más tarde", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        macroText = (EditText) rootView.findViewById(R.id.idMacro);
        tramiteText = (EditText) rootView.findViewById(R.id.idTramite);
        tagText = (EditText) rootView.findViewById(R.id.idTag);

        // The layout starts in filter mode: the date, status and resolution container is visible
        // and the three id and tag fields are hidden, matching position 0.
        filterContainer=(LinearLayout) rootView.findViewById(R.id.ContainerFechaEstadoResolucion);
        filterContainer.setVisibility(View.VISIBLE);
        tramiteText.setVisibility(View.GONE);
        macroText.setVisibility(View.GONE);
        tagText.setVisibility(View.GONE);

        final ArrayAdapter<String> adapter = new ArrayAdapter<>(rootView.getContext(), R.layout.custom_spinner_item, items);

        dynamicSpinner.setAdapter(adapter);
        // The selection listener is attached only after this call.
        dynamicSpinner.setSelection(0,true);
        View selectedView = dynamicSpinner.getSelectedView();

        dynamicSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                String item = adapterView.getItemAtPosition(position).toString();

                // Each case shows only the widgets for its mode and sets idRegistro to the
                // position. Position 0 re-reads the two spinners and refills both dates from the
                // shared calendar. Positions 1 to 3 set the selections to "0" and write the zero
                // placeholder into the hidden date fields, so the range check and the Bundle see
                // the same text. Positions beyond 3, possible when the stored type list is longer,
                // return to the filter layout without touching selections or dates.
                switch (position){
                    case 0:
                        tramiteText.setVisibility(View.GONE);
                        macroText.setVisibility(View.GONE);
                        tagText.setVisibility(View.GONE);
                        filterContainer.setVisibility(View.VISIBLE);
                        idRegistro=0;
                        // The status and resolution spinners are found by id because their local
                        // variables are declared further down this method.
                        selectEstatus = (String) ((Spinner) rootView.findViewById(R.id.spinnerEstatus)).getSelectedItem();
                        selectResolucion = (String) ((Spinner) rootView.findViewById(R.id.spinnerResolucion)).getSelectedItem();
                        fillStartDate();
                        fillEndDate();
                        break;
                    case 1:
                        tramiteText.setVisibility(View.VISIBLE);
                        macroText.setVisibility(View.GONE);
                        tagText.setVisibility(View.GONE);
                        filterContainer.setVisibility(View.GONE);
                        idRegistro=1;
                        selectEstatus = "0";
                        selectResolucion = "0";
                        startDateText.setText("00/00/0000");
                        endDateText.setText("00/00/0000");
                        break;
                    case 2:
                        tramiteText.setVisibility(View.GONE);
                        macroText.setVisibility(View.VISIBLE);
                        tagText.setVisibility(View.GONE);
                        filterContainer.setVisibility(View.GONE);
                        idRegistro=2;
                        selectEstatus = "0";
                        selectResolucion = "0";
                        startDateText.setText("00/00/0000");
                        endDateText.setText("00/00/0000");
                        break;
                    case 3:
                        tramiteText.setVisibility(View.GONE);
                        macroText.setVisibility(View.GONE);
                        tagText.setVisibility(View.VISIBLE);
                        filterContainer.setVisibility(View.GONE);
                        idRegistro=3;
                        selectEstatus = "0";
                        selectResolucion = "0";
                        startDateText.setText("00/00/0000");
                        endDateText.setText("00/00/0000");
                        break;
                    default:
                        tramiteText.setVisibility(View.GONE);
                        macroText.setVisibility(View.GONE);
                        tagText.setVisibility(View.GONE);
                        filterContainer.setVisibility(View.VISIBLE);
                        idRegistro=0;
                        break;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // The status and resolution spinners store the chosen description, which onClick maps to
        // an id. With an empty catalog they have no item to select.
        final Spinner dynamicSpinnerE = (Spinner) rootView.findViewById(R.id.spinnerEstatus);

        final ArrayAdapter<String> adapterE = new ArrayAdapter<>(rootView.getContext(), R.layout.custom_spinner_item, itemsE);
        dynamicSpinnerE.setAdapter(adapterE);
        dynamicSpinnerE.setSelection(0,true);
        View selectedViewE = dynamicSpinnerE.getSelectedView();
        dynamicSpinnerE.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                String item = adapterView.getItemAtPosition(position).toString();
                selectEstatus = item;
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        final Spinner dynamicSpinnerR = (Spinner) rootView.findViewById(R.id.spinnerResolucion);

        final ArrayAdapter<String> adapterR = new ArrayAdapter<>(rootView.getContext(), R.layout.custom_spinner_item, itemsR);
        dynamicSpinnerR.setAdapter(adapterR);
        dynamicSpinnerR.setSelection(0,true);
        View selectedViewR = dynamicSpinnerR.getSelectedView();
        dynamicSpinnerR.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                String item = adapterView.getItemAtPosition(position).toString();
                selectResolucion = item;
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Each date field opens a picker seeded from the shared calendar, so it starts at the last
        // date picked in either field.
        startDateText = (EditText) rootView.findViewById(R.id.fechaIniText);
        startDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(getActivity(), startDateListener, calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        endDateText = (EditText) rootView.findViewById(R.id.fechaFinText);
        endDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(getActivity(), endDateListener, calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        // Search is gated on the range check. An inverted range marks the start field with an
        // error and nothing is sent; otherwise the click goes to the fragment's onClick, where
        // view equals buscarButton.
        buscarButton = (Button) rootView.findViewById(R.id.buscarButton);
        buscarButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                if(isDateRangeInvalid()) {
                    startDateText.setError("Fecha inicio debe de ser anterior a la fecha final");
                } else {
                    BusquedaFragment.this.onClick(view);
                }
            }
        });

        tramiteText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        macroText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        tagText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        // Both fields start with the shared calendar's current date.
        fillStartDate();
        fillEndDate();
        // buscarButton keeps the validating listener set above, while cancelarButton is routed
        // through onClick until onStart replaces its listener.
        buscarButton = (Button) rootView.findViewById(R.id.buscarButton);
        cancelarButton = (Button) rootView.findViewById(R.id.cancelarButton);
        cancelarButton.setOnClickListener(this);
        return rootView;
    }
}
