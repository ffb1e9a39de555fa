package app.search;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.res.ResourcesCompat;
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

public class ResolucionFilterFragment extends Fragment {
    public View rootView = null;

    /**
     * Shared by both date listeners and both setters; it starts at the current moment, so the end
     * field first shows today.
     */
    public Calendar calendar = Calendar.getInstance();

    public Button cancelButton;
    public Button filterButton;
    public EditText startDateText;
    public EditText endDateText;
    public EditText resolutionIdText;
    public FlowLayout tagsLayout;

    /**
     * Stays null when the cached catalog cannot be parsed; the chip loop checks for that.
     */
    public JSONArray resolutions = null;
    public String catalogs = null;
    /**
     * Holds the last catalog entry read by the chip loop.
     */
    public JSONObject resolution = null;

    public ArrayList<CheckedTextView> tagViews = new ArrayList<>();

    public FirebaseAnalytics analytics;
    /**
     * One bundle reused for analytics; each putString replaces the earlier value under that key.
     */
    public final Bundle eventParams = new Bundle();

    public DatePickerDialog.OnDateSetListener startDateListener = new ResolucionStartDateSetListener(this);

    public DatePickerDialog.OnDateSetListener endDateListener = new ResolucionEndDateSetListener(this);


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.busqueda_resolucion, container, false);

        analytics = FirebaseAnalytics.getInstance(getContext());

        SharedPreferences preferences = getActivity().getSharedPreferences("DataDefaul", Context.MODE_PRIVATE);
        // The fallback text is not a JSON object, so a missing catalog throws in the parse below,
        // shows the toast and leaves resolutions null.
        String catalogData = preferences.getString("Catalogos_Data", "Servicio No Disponible");

        try {
            JSONObject jsonObject = new JSONObject(catalogData);
            resolutions = jsonObject.getJSONArray("resolucionesTramite");
        } catch (JSONException e) {
            Toast.makeText(getActivity(), "Cargando cat\u00e1logos de b\u00fasqueda, intente m\u00e1s tarde", Toast.LENGTH_LONG).show();
        }

        startDateText = rootView.findViewById(R.id.fechaIniText);
        // Start defaults to a fixed date, while the end field is filled from calendar and shows
        // today.
        startDateText.setText("01/01/2017");
        startDateText.setOnClickListener(new ResolucionStartDateClickListener(this));

        endDateText = rootView.findViewById(R.id.fechaFinText);
        setEndDateText();
        endDateText.setOnClickListener(new ResolucionEndDateClickListener(this));

        resolutionIdText = rootView.findViewById(R.id.idTextResolucion);

        tagsLayout = rootView.findViewById(R.id.flowLayoutResolucion);
        // Removes any views the layout already holds before the chips are added.
        tagsLayout.removeAllViews();

        CheckedTextView todosTagView = new CheckedTextView(getContext());

        todosTagView.setText("Todos");

        // Levels above Jelly Bean use setBackground and text alignment; older levels fall back to
        // the deprecated colour and drawable setters.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN){

            todosTagView.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
            todosTagView.setTextColor(ResourcesCompat.getColor(getResources(),R.color.colorVerdeBusquedaNavigation,null));

            todosTagView.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.borde_redondeado_ids,null));
        }else{

            todosTagView.setTextColor(getResources().getColor(R.color.colorVerdeBusquedaNavigation));
            todosTagView.setBackgroundDrawable(getResources().getDrawable(R.drawable.borde_redondeado_ids));
        }

        todosTagView.setOnClickListener(new SelectTodosTagClickListener(this,todosTagView));

        // getDimension returns pixels as a float, and the cast truncates any fraction.
        todosTagView.setHeight((int) getResources().getDimension(R.dimen.checkTextViews));

        tagsLayout.addView(todosTagView);

        tagViews.add(todosTagView);

        // The catalog may not be loaded yet; in that case only "Todos" is shown
        for (int i = 0; resolutions != null && i < resolutions.length(); i++){

            try {
                resolution = resolutions.getJSONObject(i);
                CheckedTextView tagView = new CheckedTextView(getContext());

                // Chip text is the entry's descripcion; selectTag later matches chips by this
                // text.
                tagView.setText(resolution.getString("descripcion").toString());

                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN){

                    tagView.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
                    tagView.setTextColor(ResourcesCompat.getColor(getResources(),R.color.colorVerdeBusquedaNavigation,null));

                    tagView.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.borde_redondeado_ids,null));
                }else{
                    tagView.setTextColor(getResources().getColor(R.color.colorVerdeBusquedaNavigation));
                    tagView.setBackgroundDrawable(getResources().getDrawable(R.drawable.borde_redondeado_ids));
                }

                tagView.setOnClickListener(new SelectResolutionTagClickListener(this,tagView));

                tagView.setHeight((int) getResources().getDimension(R.dimen.checkTextViews));

                tagsLayout.addView(tagView);

                tagViews.add(tagView);

            } catch (JSONException e) {
                // A malformed entry is skipped, and the loop continues with the next one.
                e.printStackTrace();
            }

        }

        filterButton = rootView.findViewById(R.id.filtrar);
        cancelButton = rootView.findViewById(R.id.cancelar);
        cancelButton.setOnClickListener(new CancelFilterClickListener(this));
        filterButton.setOnClickListener(new ApplyFilterClickListener(this));

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Formats whatever date calendar currently holds, so a caller sets calendar first. For
     * example, day 5 of month 3 shows as 05/03 followed by the four-digit year. Any error mark on
     * the field is cleared.
     */
    public final void setStartDateText(){

        String myFormat = "dd/MM/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.getDefault());

        startDateText.setText(sdf.format(calendar.getTime()));
        startDateText.setError(null);
    }

    /**
     * Same as setStartDateText but for the end field; onCreateView calls it once so the end date
     * starts at the current day.
     */
    public final void setEndDateText(){

        String myFormat = "dd/MM/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.getDefault());

        endDateText.setText(sdf.format(calendar.getTime()));
        endDateText.setError(null);
    }

    // True when the start date lies after the end date
    public final boolean isDateRangeInvalid(){
        Date start = null;
        Date end = null;

        try {
            // Both fields use the same day/month/year pattern; text that fails to parse throws
            // ParseException, which is logged, and the method then returns false.
            start = new SimpleDateFormat("dd/MM/yyyy").parse(startDateText.getText() + "");
            end = new SimpleDateFormat("dd/MM/yyyy").parse(endDateText.getText() + "");

            if( start != null && end != null) {
                long startTime = start.getTime();
                long endTime = end.getTime();

                // Start and end on the same day give equal times and fall through to false, so a
                // one-day range counts as valid.
                if(startTime > endTime)
                    return true;
                else  if(endTime < startTime)
                    return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Closes the screen with result code 2020 and an extra-free intent, so the caller gets no
     * filter values; the return value is always false.
     */
    public boolean cancel() {
        Intent intent = new Intent();
        getActivity().setResult(2020, intent);
        getActivity().finish();
        return false;
    }

    /**
     * Packs the filter values into the result intent and sets result code 16. It logs a generic
     * search event and then searchFromResolucion, and finishes the activity. The result is set
     * before finish so it reaches the caller.
     */
    public final void sendResultAndFinish(String idGlobal, String tag, int selectedFilterStatus, int selectedFilterResolution, String initialDate, String finalDate){

        Intent intent = new Intent();
        intent.putExtra("idGlobal",idGlobal);
        intent.putExtra("tag",tag);
        intent.putExtra("idFiltroEstatus",selectedFilterStatus);
        intent.putExtra("idFiltroResolucion",selectedFilterResolution);
        intent.putExtra("fechaInicial",initialDate);
        intent.putExtra("fechaFinal",finalDate);
        getActivity().setResult(16, intent);

        eventParams.putString("item_id","Busqueda");
        eventParams.putString("item_name","Busqueda concretada");
        analytics.logEvent("select_content", eventParams);

        analytics.logEvent("searchFromResolucion",null);

        getActivity().finish();
    }

    // Highlights the tapped tag, resets the style of the others and copies its text into the resolution field
    public static void selectTag(ResolucionFilterFragment fragment, CheckedTextView selectedView) {
        for (int i = 0; i < fragment.tagViews.size(); i++) {
            CheckedTextView tagView = fragment.tagViews.get(i);
            // Same API split as in onCreateView: newer levels use setBackground, older levels use
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                if (tagView.getText().toString().equals(selectedView.getText().toString())) {
                    selectedView.setBackground(ResourcesCompat.getDrawable(fragment.getResources(), R.drawable.borde_redondeado_selected, null));
                    selectedView.setTextColor(ResourcesCompat.getColor(fragment.getResources(), R.color.colorBlanco, null));
                    fragment.resolutionIdText.setText(selectedView.getText().toString());
                } else {
                    tagView.setBackground(ResourcesCompat.getDrawable(fragment.getResources(), R.drawable.borde_redondeado_ids, null));
                    tagView.setTextColor(ResourcesCompat.getColor(fragment.getResources(), R.color.colorVerdeBusquedaNavigation, null));
                }
            } else if (tagView.getText().toString().equals(selectedView.getText().toString())) {
                selectedView.setBackgroundDrawable(fragment.getResources().getDrawable(R.drawable.borde_redondeado_selected));
                selectedView.setTextColor(fragment.getResources().getColor(R.color.colorBlanco));
                fragment.resolutionIdText.setText(selectedView.getText().toString());
            } else {
                tagView.setBackgroundDrawable(fragment.getResources().getDrawable(R.drawable.borde_redondeado_ids));
                tagView.setTextColor(fragment.getResources().getColor(R.color.colorVerdeBusquedaNavigation));
            }
        }
    }

}
