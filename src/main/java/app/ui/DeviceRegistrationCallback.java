/*
 * Handles the end of a Parse installation save for the notifications screen. It starts a
 * DeviceRegistrationTask only when the save reported no exception and the installation has an
 * object id, which the task then needs.
 */
package app.ui;

import com.parse.ParseException;
import com.parse.ParseInstallation;
import com.parse.SaveCallback;

import mx.gob.SyroDor.Activity.NotificacionesActivity;

public class DeviceRegistrationCallback implements SaveCallback {
    public final NotificacionesActivity activity;
    public final ParseInstallation installation;

    public DeviceRegistrationCallback(NotificacionesActivity notificacionesActivity, ParseInstallation installation) {
        this.activity = notificacionesActivity;
        this.installation = installation;
    }

    @Override
    public void done(ParseException e) {
        if (e == null && this.installation.getObjectId() != null) {
            new DeviceRegistrationTask(this).execute();
        }
    }
}
