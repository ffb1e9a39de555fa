/*
 * Opens the add-tag dialog for one row of the process list. On a click it inflates the dialog
 * layout and fills the process name and institution from the row's entry in adapter.tramites. It
 * attaches an autocomplete of the existing distinct tags, forces the soft keyboard open and wires
 * the two buttons. The Cancel and Accept listeners receive the tag input and the keyboard manager,
 * so either one can hide the keyboard again. Accept also gets the row position to find the
 * process.
 */
package app.search;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.gobmx.SyroDor.R;

import java.util.List;

import app.base.AppBase;

public class AddTagClickListener implements View.OnClickListener {

    public final TramitesListFragment.TramitesAdapter.ViewHolder holder;

    public AddTagClickListener(TramitesListFragment.TramitesAdapter.ViewHolder holder, TramitesListFragment.TramitesAdapter adapter) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Context context = holder.adapter.fragment.getContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // Get the layout inflater
        LayoutInflater inflater = holder.adapter.fragment.getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_agregar_tag, null);

        // Read at click time and handed to AddTagDialogListener, which uses it after the dialog
        // closes to look up the same entry in tramites.
        Integer itemPosition = holder.getAdapterPosition();
        TextView nameText = dialogView.findViewById(R.id.txtNombreTramite);

        TextView institutionText = dialogView.findViewById(R.id.txtInstitucion);

        Context appContext = holder.adapter.fragment.getActivity().getApplicationContext();

        List<String> tags = AppBase.serviceHelper.listDistinctTags();

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(appContext, android.R.layout.simple_spinner_dropdown_item, tags);

        AutoCompleteTextView textView = dialogView.findViewById(R.id.tags_list);
        textView.setAdapter(adapter);
        // A threshold of 1 makes suggestions appear after the first typed character.
        textView.setThreshold(1);
        textView.requestFocus();

        nameText.setText(this.holder.adapter.tramites.get(itemPosition).getNombreTramite());
        institutionText.setText(this.holder.adapter.tramites.get(itemPosition).getInstitucion());

        InputMethodManager inputMethodManager = (InputMethodManager) holder.adapter.fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up until it is explicitly hidden, which is why both
        // button listeners receive inputMethodManager and the tag input's window.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        // Inflate and set the layout for the dialog
        builder
            .setView(dialogView)
            .setNegativeButton(
                "Cancelar",
                new CancelTagDialogListener(
                    AddTagClickListener.this,
                    inputMethodManager,
                    textView))
            .setPositiveButton(
                "Aceptar",
                new AddTagDialogListener(
                    AddTagClickListener.this,
                    textView,
                    itemPosition,
                    inputMethodManager));

        builder.show();
    }

}
