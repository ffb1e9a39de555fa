package app.ui;

import android.content.DialogInterface;
import android.content.Intent;

import mx.gob.SyroDor.Activity.TyCActivity;

/**
 * After pressing ok in the terms and conditions warning, redirect to terms and conditions activity
 *
 */
public class TermsDialogClickListener implements DialogInterface.OnClickListener {

    public final TramitesTabClickListener owner;

    public TermsDialogClickListener(TramitesTabClickListener tramitesTabClickListener) {
        this.owner = tramitesTabClickListener;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(this.owner.activity, TyCActivity.class);
        // Uses request code 1, the same code TramitesTabClickListener uses when launching
        // QRActivity and when requesting permissions.
        this.owner.activity.startActivityForResult(intent, 1);
    }
}
