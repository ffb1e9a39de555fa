package app.ui;

import android.widget.Toast;

import app.callbacks.ProcessListCallback;
import app.base.AppBase;
import app.models.ProcessListResponse;

import mx.gob.SyroDor.Activity.NotificacionesTramiteActivity;

public class NotificacionesTramiteStatusCallback
implements ProcessListCallback {

	public final NotificacionesTramiteActivity activity;
    
    public NotificacionesTramiteStatusCallback(final NotificacionesTramiteActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResult(
    	final ProcessListResponse response) {
    	if (response.error == null) {
        	this.activity.progressDialog.dismiss();
    	} else {
        	Toast.makeText(
        		this.activity, 
        		response.error, 
        		Toast.LENGTH_LONG).show();
        	this.activity.progressDialog.dismiss();
			if (response.error.equals("Lo sentimos, no se encontró el dispositivo o fué desvinculado por otro medio")) {
				AppBase.serviceHelper.resetLocalData(
					new NotificacionesTramiteFinishCallback(this));
		    }
    	}
    }
}
