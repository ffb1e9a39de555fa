/*
 * Screen where the user types a trámite or macro-trámite id, with autocomplete from a fixed
 * suggestion list, then confirms or cancels. onCreateView binds the widgets, gets the
 * FirebaseAnalytics instance, and attaches IdSearchClickListener to the filter button and
 * IdSearchCancelClickListener to the cancel button. Confirming flows through the static
 * forwardResult into setResultAndFinish. That method packs the search values into an Intent, sets
 * it as the activity result, logs two analytics events and finishes the host activity. analytics
 * is assigned only in onCreateView, so the listeners and setResultAndFinish need the view to have
 * been created.
 */
package app.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RadioButton;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Screen to search tramites by their ID.
 */

public class IdSearchFragment extends android.support.v4.app.Fragment  {

    public static final String[] ID_SUGGESTIONS = new String[] {
            "SENER000001", "SEP000002", "GOB000003", "SENER00004", "CENACE00005"
    };

    public View rootView = null;
    public AutoCompleteTextView idAutoComplete;
    public Button filtrarButton;
    public Button cancelarButton;
    public RadioButton tramiteRadio;

    public FirebaseAnalytics analytics;
    public final Bundle analyticsBundle = new Bundle();

    /**
     * Static accessor the click listener uses to reach the analytics instance. It returns null
     * until onCreateView has run.
     */
    public static FirebaseAnalytics getAnalytics(IdSearchFragment fragment) {
        return fragment.analytics;
    }

    /**
     * Finishes the host activity with result code 2020 and an empty Intent, and returns false
     * every time.
     */
    public boolean closeSearch() {
        Intent intent = new Intent();
        getActivity().setResult(2020, intent);
        getActivity().finish();//finishing activity
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Static entry point for the click listener that only delegates to setResultAndFinish with the
     * same arguments.
     */
    public static void forwardResult(IdSearchFragment fragment, String idGlobal, String tag,
                                     int idFiltroEst, int idFiltroRes,
                                     String fechaIni, String fechaFin) {
        fragment.setResultAndFinish(idGlobal, tag, idFiltroEst, idFiltroRes, fechaIni, fechaFin);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(com.gobmx.SyroDor.R.layout.busqueda_ids, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        tramiteRadio = (RadioButton) rootView.findViewById(com.gobmx.SyroDor.R.id.radio_idTramite);
        idAutoComplete = (AutoCompleteTextView) rootView.findViewById(com.gobmx.SyroDor.R.id.textIds);
        final ArrayAdapter<String> adapter
                = new ArrayAdapter<>(getActivity().getApplicationContext(),
                com.gobmx.SyroDor.R.layout.custom_auto_busqueda,
                ID_SUGGESTIONS);
        idAutoComplete.setAdapter(adapter);
        // A threshold of 1 shows suggestions after the first typed character.
        idAutoComplete.setThreshold(1);
        idAutoComplete.requestFocus();

        filtrarButton = (Button) rootView.findViewById(com.gobmx.SyroDor.R.id.filtrar);
        cancelarButton = (Button) rootView.findViewById(com.gobmx.SyroDor.R.id.cancelar);
        final InputMethodManager inputMethodManager =
                (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        cancelarButton.setOnClickListener(new IdSearchCancelClickListener(this, inputMethodManager));
        filtrarButton.setOnClickListener(new IdSearchClickListener(this));

        return rootView;
    }

    /**
     * Puts the six search values under fixed extra keys and sets result code 16. It logs a
     * "Busqueda concretada" select-content event and then a searchFromID event with no parameters,
     * and finishes the activity last. The ITEM_ID and ITEM_NAME written here replace the values
     * the click listener stored in the shared analyticsBundle.
     */
    public final void setResultAndFinish(String idGlobal, String tag,
                                    int idFiltroEst, int idFiltroRes,
                                    String fechaIni, String fechaFin) {

        Intent intent = new Intent();
        intent.putExtra("idGlobal", idGlobal);
        intent.putExtra("tag", tag);
        intent.putExtra("idFiltroEstatus", idFiltroEst);
        intent.putExtra("idFiltroResolucion", idFiltroRes);
        intent.putExtra("fechaInicial", fechaIni);
        intent.putExtra("fechaFinal", fechaFin);
        getActivity().setResult(16, intent);

        analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_ID, "Busqueda");
        analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Busqueda concretada");
        this.analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, analyticsBundle);

        this.analytics.logEvent("searchFromID", null);
        getActivity().finish();//finishing activity
    }
}
