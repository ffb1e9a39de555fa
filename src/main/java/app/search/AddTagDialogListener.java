/*
 * Accept handler of the add-tag dialog. It rejects an empty tag with a toast. Otherwise it shows a
 * spinner, stores it in the fragment's loadingDialog so AddTagCallback can dismiss it, and asks
 * serviceHelper to add the typed tag to the process at the saved row position. The keyboard is
 * hidden and the dialog dismissed right after the request is sent, without waiting for the reply.
 */
package app.search;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import com.gobmx.SyroDor.R;

import app.base.AppBase;
import app.enums.Environment;

public class AddTagDialogListener implements DialogInterface.OnClickListener {

    public final AddTagClickListener dialogOwner;
    public final AutoCompleteTextView tagInput;
    public final Integer position;
    public final InputMethodManager inputMethodManager;

    public AddTagDialogListener(
            AddTagClickListener dialogOwner,
            AutoCompleteTextView tagInput,
            Integer position,
            InputMethodManager inputMethodManager) {
        this.dialogOwner = dialogOwner;
        this.tagInput = tagInput;
        this.position = position;
        this.inputMethodManager = inputMethodManager;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // matches("") is true only for a zero-length string, so a tag made only of spaces passes
        // this check.
        if (tagInput.getText().toString().matches("")) {
            Toast.makeText(
                    dialogOwner.holder.adapter.fragment.getContext(),
                    "No se puede agregar un tag vacio",
                    Toast.LENGTH_LONG).show();

            return;
        }

        TramitesListFragment fragment = dialogOwner.holder.adapter.fragment;

        Context loadingContext = TramitesListFragment.getRecyclerView(fragment).getContext();

        com.kaopiz.kprogresshud.KProgressHUD progressDialog = new com.kaopiz.kprogresshud.KProgressHUD(loadingContext);
        progressDialog.setStyle(com.kaopiz.kprogresshud.KProgressHUD.Style.SPIN_INDETERMINATE);
        // Not cancellable, so the spinner stays up until AddTagCallback dismisses it.
        progressDialog.setCancellable(false);
        progressDialog.mAnimateSpeed = 2;
        progressDialog.setLabel(dialogOwner.holder.adapter.fragment.getContext().getResources().getString(R.string.agregarTag));
        progressDialog.show();

        // Stored before the request so AddTagCallback can find and close this spinner through the
        // fragment.
        fragment.loadingDialog = progressDialog;

        // Both ids come from tramites at the position captured when the dialog was opened.
        AppBase.serviceHelper.addTag(
                Environment.PROD,
                dialogOwner.holder.adapter.tramites.get(position).getIdGlobal(),
                dialogOwner.holder.adapter.tramites.get(position).getIdTramite(),
                tagInput.getText().toString(),
                new AddTagCallback(this));
        inputMethodManager.hideSoftInputFromWindow(tagInput.getWindowToken(), 0);
        dialog.dismiss();
    }

}
