package app.ui;

import android.widget.Toast;

import app.callbacks.MessageCallback;
import app.base.AppBase;
import app.models.ProcessListResponse;

import mx.gob.SyroDor.Activity.NotificacionesTramiteActivity;

public class NotificacionesTramiteStatusCallback
implements MessageCallback {

	public final NotificacionesTramiteActivity activity;
    
    public NotificacionesTramiteStatusCallback(final NotificacionesTramiteActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResult(
    	final ProcessListResponse response) {
    	if (response.code == null) {
        	this.activity.loadingDialog.dismiss();
    	} else {
        	Toast.makeText(
        		this.activity, 
        		response.code, 
        		Toast.LENGTH_LONG).show();
        	this.activity.loadingDialog.dismiss();
			if (response.code.equals("Lo sentimos, no se encontró el dispositivo o fué desvinculado por otro medio")) {
				AppBase.sessionHolder.loadAllItems(
					new NotificacionesTramiteFinishCallback(this));
		    }
    	}
    }
}
