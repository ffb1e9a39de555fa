/*
 * Callback for a ParseInstallation save from the dashboard. When the save ends without an error
 * and the installation has an object id, it starts a DashboardRegistrationTask built from this
 * callback.
 */
package app.ui;

import com.parse.ParseException;
import com.parse.ParseInstallation;
import com.parse.SaveCallback;

import mx.gob.SyroDor.Activity.DashboardActivity;

public class InstallationSaveCallback
implements SaveCallback {
	public final ParseInstallation installation;
	public final DashboardActivity activity;
	
	public InstallationSaveCallback(
		final DashboardActivity activity, 
		final ParseInstallation installation) {
		this.activity = activity;
		this.installation = installation;
	}
	
	@Override
	public void done(final Throwable throwable) {
        // A save error or a missing object id leaves the task unstarted, with nothing reported.
        if ((ParseException)throwable == null && this.installation.getObjectId() != null) {
        	new DashboardRegistrationTask(this).execute(new Void[0]);
        }
	}

}
