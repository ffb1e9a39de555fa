/*
 * Dismisses the dialog it was built with whenever the view it is attached to is clicked.
 */
package app.search;

import android.app.Dialog;
import android.view.View;

public class DismissDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogListener(BusquedaFragment outerInstance, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
