/*
 * Handles the reply to the PIN request made by PinRequestCallback and dismisses the activity's
 * progress dialog first. On success it reads "numAccesos": a positive count returns result code
 * 1111 and closes the PIN screen, while zero or less shows a warning whose positive button opens
 * the terms screen through TyCDialogClickListener. On a status message it hides the six PIN dots,
 * clears the entered digits and shows the message.
 */
package app.ui;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import app.callbacks.DeviceCallback;
import app.models.ServiceResponse;

import org.json.JSONException;

public class TermsCheckCallback
    implements DeviceCallback {

    public final PinRequestCallback owner;

    public TermsCheckCallback(PinRequestCallback owner)
    {
        this.owner = owner;
    }

    @Override
    public void onResult(ServiceResponse result) {

        // The dialog is dismissed before branching, so it closes on success, failure and JSON
        // errors alike.
        owner.activity.progressDialog.dismiss();

        if (result.status == null) {
            try {
                // For example, a numAccesos of 3 finishes the screen, while 0 shows the terms
                // warning.
                int accesses = result.payload.getInt("numAccesos");
                if (accesses > 0) {
                    Intent resultIntent = new Intent();
                    owner.activity.setResult(1111, resultIntent);
                    owner.activity.finish();
                } else {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(owner.activity);
                    builder.setTitle("¡Advertencia!");
                    builder.setMessage("Debe aceptar los términos y condiciones antes de continuar");

                    TyCDialogClickListener listener = new TyCDialogClickListener(this);
                    builder.setPositiveButton(android.R.string.yes, listener);

                    final AlertDialog alert = builder.create();
                    alert.show();
                }
            } catch (JSONException e) {
                // A missing or non-integer count is only logged, which leaves the screen open with
                // no message.
                e.printStackTrace();
            }
        } else {
            // Hiding the dots and clearing pinDigits together resets both the visible and the
            // stored PIN for a new attempt.
            owner.activity.pinDot1.setVisibility(View.INVISIBLE);
            owner.activity.pinDot2.setVisibility(View.INVISIBLE);
            owner.activity.pinDot3.setVisibility(View.INVISIBLE);
            owner.activity.pinDot4.setVisibility(View.INVISIBLE);
            owner.activity.pinDot5.setVisibility(View.INVISIBLE);
            owner.activity.pinDot6.setVisibility(View.INVISIBLE);
            owner.activity.pinDigits.clear();
            Toast.makeText(owner.activity, result.status, Toast.LENGTH_LONG).show();
        }
    }
}
