package app.ui;

import android.widget.Toast;

import app.callbacks.ProcessListCallback;
import app.base.AppBase;
import app.models.ProcessListResponse;

import mx.gob.SyroDor.Activity.NotificacionesTramiteActivity;

public class DeviceUnlinkErrorCallback
implements ProcessListCallback {

	public final NotificacionesTramiteActivity activity;
    
    public DeviceUnlinkErrorCallback(final NotificacionesTramiteActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResult(
    	final ProcessListResponse processlistresponse) {
    	if (processlistresponse.error == null) {
        	this.activity.loadingDialog.dismiss();
    	} else {
        	Toast.makeText(
        		this.activity, 
        		processlistresponse.error, 
        		Toast.LENGTH_LONG).show();
        	this.activity.loadingDialog.dismiss();
			if (processlistresponse.error.equals("Lo sentimos, no se encontró el dispositivo o fué desvinculado por otro medio")) {
				AppBase.sessionHolder.loadAllItems(
					new DeviceUnlinkSuccessCallback(this));
		    }
    	}
    }
}
