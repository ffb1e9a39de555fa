/*
 * Dialog button listener whose click handler does nothing, leaving any response to the dialog's
 * own default behaviour.
 */
package app.ui;

import android.content.DialogInterface;

import mx.gob.SyroDor.Activity.DashboardActivity;

public class NoOpDialogClickListener
implements DialogInterface.OnClickListener {
	public NoOpDialogClickListener(
		final DashboardActivity dashboardActivity) {
	}
	
	public void onClick(
		final DialogInterface dialogInterface,
		final int which) {
	}
}
