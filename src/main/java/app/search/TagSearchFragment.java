/*
 * Tag search screen where an autocomplete field suggests the distinct tags already stored locally,
 * and the search button returns the typed tag to the calling activity. onCreate loads tagCatalog,
 * and the fragment lifecycle runs it before onCreateView builds the adapter from that list. Cancel
 * and search are handled by listeners that hold this fragment; the search listener calls back into
 * sendResultAndFinish.
 */
package app.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import com.gobmx.SyroDor.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import app.base.AppBase;

public class TagSearchFragment extends Fragment {
    public View rootView = null;

    public Button cancelButton;
    public Button filterButton;
    public AutoCompleteTextView tagInput;
    public List<String> tagCatalog;

    public FirebaseAnalytics analytics;
    public final Bundle eventParams = new Bundle();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.busqueda_tag, container, false);

        analytics = FirebaseAnalytics.getInstance(getContext());

        tagInput = rootView.findViewById(R.id.textTag);

        // Uses the custom suggestion row layout, backed by the list loaded in onCreate.
        ArrayAdapter<String> adapter =
            new ArrayAdapter<>(
                getActivity().getApplicationContext(),
                R.layout.custom_auto_busqueda,
                tagCatalog);

        tagInput.setAdapter(adapter);
        // Suggestions appear after one typed character.
        tagInput.setThreshold(1);
        tagInput.requestFocus();

        filterButton = rootView.findViewById(R.id.filtrar);
        cancelButton = rootView.findViewById(R.id.cancelar);

        InputMethodManager inputMethodManager =
            (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);

        // The cancel listener gets the keyboard manager along with this fragment.
        cancelButton.setOnClickListener(new TagSearchCancelClickListener(this, inputMethodManager));
        filterButton.setOnClickListener(new SearchByTagClickListener(this));

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getActivity().getIntent().getExtras();

        // Read once per fragment creation, so tags added later appear only when the screen is
        // built again.
        tagCatalog = AppBase.serviceHelper.listDistinctTags();
    }

    /**
     * Ends the screen with result code 2020 and an extra-free intent; the boolean result is always
     * false.
     */
    public boolean cancel() {
        Intent intent = new Intent();
        getActivity().setResult(2020, intent);
        getActivity().finish();
        return false;
    }

    /**
     * Same result keys, result code and select_content event as
     * ResolucionFilterFragment.sendResultAndFinish; only the second analytics event name differs.
     */
    public final void sendResultAndFinish(
        String idGlobal,
        String tag,
        int selectedFilterStatus,
        int selectedFilterResolution,
        String initialDate,
        String finalDate){

        Intent intent = new Intent();
        intent.putExtra("idGlobal",idGlobal);
        intent.putExtra("tag",tag);
        intent.putExtra("idFiltroEstatus",selectedFilterStatus);
        intent.putExtra("idFiltroResolucion",selectedFilterResolution);
        intent.putExtra("fechaInicial",initialDate);
        intent.putExtra("fechaFinal",finalDate);
        // Result is set before finish so the caller receives it.
        getActivity().setResult(16, intent);

        eventParams.putString("item_id","Busqueda");
        eventParams.putString("item_name","Busqueda concretada");
        analytics.logEvent("select_content", eventParams);

        analytics.logEvent("searchFromTag",null);

        getActivity().finish();
    }

}
