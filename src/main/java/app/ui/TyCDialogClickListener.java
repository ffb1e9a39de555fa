/*
 * Handles the positive button of the terms warning by opening TyCActivity for a result with
 * request code 1. It starts it from the PIN activity, reached through TermsCheckCallback and
 * PinRequestCallback.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;

import mx.gob.SyroDor.Activity.TyCActivity;

public class TyCDialogClickListener implements android.content.DialogInterface.OnClickListener {

    public final TermsCheckCallback owner;

    public TyCDialogClickListener(TermsCheckCallback owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(owner.owner.activity, TyCActivity.class);
        owner.owner.activity.startActivityForResult(intent, 1);
    }
}
