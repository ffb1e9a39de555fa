/*
 * Cancel handler of the add-tag dialog: it hides the soft keyboard that AddTagClickListener forced
 * open, using the tag input's window token, and then dismisses the dialog.
 */
package app.search;

import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;

public class CancelTagDialogListener implements DialogInterface.OnClickListener {

    public final InputMethodManager inputMethodManager;
    public final AutoCompleteTextView tagInput;

    public CancelTagDialogListener(
            AddTagClickListener addTagClickListener,
            InputMethodManager inputMethodManager,
            AutoCompleteTextView tagInput) {
        this.inputMethodManager = inputMethodManager;
        this.tagInput = tagInput;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // Hidden before dismiss, while the input is still attached and its window token is
        // available.
        inputMethodManager.hideSoftInputFromWindow(tagInput.getWindowToken(), 0);
        dialog.dismiss();
    }
}
