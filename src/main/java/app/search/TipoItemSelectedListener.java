/*
 * Reacts to the search-type spinner: stores the selected position in the fragment's idRegistro,
 * then, by the selected label, shows at most one of the three input fields, clears all three and
 * toggles the filter container. Each branch also restyles the selected row's view as black 14dp
 * text.
 */
package app.search;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class TipoItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final BusquedaFragment fragment;
    public final ArrayAdapter adapter;

    public TipoItemSelectedListener(BusquedaFragment fragment, ArrayAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // The label is read from the adapter by position and compared with equals, so labels must
        // match these cases exactly, accents included, or the default branch runs.
        String item = (String)adapter.getItem(position);
        fragment.idRegistro = position;
        switch (item){
            case "Id global trámite":
                ((TextView)view).setTextColor(Color.BLACK);
                ((TextView)view).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                fragment.tramiteText.setVisibility(View.VISIBLE);
                fragment.macroText.setVisibility(View.GONE);
                fragment.tagText.setVisibility(View.GONE);

                // All three fields are cleared on every change, so text typed for one search type
                // does not carry over to another.
                fragment.tramiteText.setText("");
                fragment.macroText.setText("");
                fragment.tagText.setText("");
                fragment.filterContainer.setVisibility(View.GONE);

                break;
            case "Id global Macro-trámite":
                ((TextView)view).setTextColor(Color.BLACK);
                ((TextView)view).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                fragment.macroText.setVisibility(View.VISIBLE);
                fragment.tramiteText.setVisibility(View.GONE);
                fragment.tagText.setVisibility(View.GONE);

                fragment.tramiteText.setText("");
                fragment.macroText.setText("");
                fragment.tagText.setText("");
                // Only the macro-procedure type and the default keep the filter container visible;
                // the procedure-id and tag types hide it.
                fragment.filterContainer.setVisibility(View.VISIBLE);

                break;
            case "Tag":
                ((TextView)view).setTextColor(Color.BLACK);
                ((TextView)view).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                fragment.macroText.setVisibility(View.GONE);
                fragment.tramiteText.setVisibility(View.GONE);
                fragment.tagText.setVisibility(View.VISIBLE);

                fragment.tramiteText.setText("");
                fragment.macroText.setText("");
                fragment.tagText.setText("");
                fragment.filterContainer.setVisibility(View.GONE);

                break;
            // Any other label hides all three fields but shows the filter container.
            default:
                ((TextView)view).setTextColor(Color.BLACK);
                ((TextView)view).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                fragment.tramiteText.setVisibility(View.GONE);
                fragment.macroText.setVisibility(View.GONE);
                fragment.tagText.setVisibility(View.GONE);

                fragment.tramiteText.setText("");
                fragment.macroText.setText("");
                fragment.tagText.setText("");
                fragment.filterContainer.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
