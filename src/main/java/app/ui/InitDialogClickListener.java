/*
 * Dialog click listener whose constructor and onClick both do nothing; the activity passed in is
 * not stored.
 */
package app.ui;

import android.content.DialogInterface;

import mx.gob.SyroDor.Activity.InitActivity;

public class InitDialogClickListener implements DialogInterface.OnClickListener {
    public InitDialogClickListener(InitActivity activity) { }

    @Override
    public void onClick(DialogInterface dialog, int which) { }
}
