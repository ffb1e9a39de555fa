package app.ui;

import android.content.Intent;
import android.widget.Toast;

import app.callbacks.AccountCallback;
import app.models.UserSession;

public class NotificacionesTramiteFinishCallback
implements AccountCallback {
	public final NotificacionesTramiteStatusCallback owner;
	
	public NotificacionesTramiteFinishCallback(
		final NotificacionesTramiteStatusCallback owner) {
		this.owner = owner;
	}
	
	@Override
	public void onResult(
		final UserSession userSession) {
		this.owner.activity.progressDialog.dismiss();
		Toast.makeText(
			owner.activity, 
			userSession.error, 
			Toast.LENGTH_LONG).show();
		final Intent intent = new Intent();
		owner.activity.setResult(1234, intent);
		owner.activity.finish();
	}
}
