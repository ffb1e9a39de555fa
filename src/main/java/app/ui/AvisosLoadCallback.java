/*
 * Handles the reply to the unread-notification fetch started by AvisosRefreshRunnable, reaching
 * the activity through that runnable's activity field. On success it updates the launcher badge,
 * rebuilds the list adapter from the "notificaciones" array and stops the refresh spinner. On a
 * status message it stops the spinner, shows the message, and either clears the list or, for the
 * exact unlinked-device text, resets local data so AvisosResultFinishCallback can close the
 * screen.
 */
package app.ui;

import android.content.Context;
import android.widget.Toast;

import app.base.AppBase;
import app.gateway.ServiceHelper;
import app.callbacks.DeviceCallback;
import app.models.ServiceResponse;
import mx.gob.SyroDor.Activity.AvisosActivity;

import org.json.JSONArray;
import org.json.JSONException;

public class AvisosLoadCallback
        implements DeviceCallback {

    /**
     * Used for every UI update here, and reached by AvisosResultFinishCallback through
     * owner.owner.
     */
    public final AvisosRefreshRunnable owner;

    public AvisosLoadCallback(AvisosRefreshRunnable owner)
    {
        this.owner = owner;
    }

    @Override
    public void onResult(final ServiceResponse result) {
        // A null status marks success; any non-null status is shown to the user as the error text.
        if (result.status == null) {
            try {

                JSONArray notificaciones = result.payload.getJSONArray("notificaciones");

                Context applicationContext = owner.activity.getApplicationContext();
                // The badge count comes from ServiceHelper.getNotificationCount(), not from the
                // length of the array fetched here.
                me.leolin.shortcutbadger.ShortcutBadger.applyCount(applicationContext, ServiceHelper.getNotificationCount());

                AvisosActivity.AvisosAdapter adapter = owner.activity.new AvisosAdapter(notificaciones);
                owner.activity.recyclerView.setAdapter(adapter);

                AvisosActivity.getRefreshLayout(owner.activity).setRefreshing(false);

                // An empty array still gets an empty adapter above, so the list is cleared before
                // the toast appears.
                if (notificaciones.length() <= 0) {
                    Toast.makeText(owner.activity, "No hay avisos sin notificar", Toast.LENGTH_LONG).show();
                }

            } catch (JSONException e) {
                // If the payload lacks the array, the spinner is still stopped so the refresh
                // indicator does not stay on.
                e.printStackTrace();
                AvisosActivity.getRefreshLayout(owner.activity).setRefreshing(false);
            }
        } else {
            AvisosActivity.getRefreshLayout(owner.activity).setRefreshing(false);
            Toast.makeText(owner.activity, result.status, Toast.LENGTH_LONG).show();
            // Only this exact text triggers a reset; any other error keeps the screen open with an
            // empty list.
            if(result.status.equals("Dispositivo no vinculado, favor de verificar")) {
                AppBase.serviceHelper.resetLocalData(new AvisosResultFinishCallback(this));

            }else {
                AvisosActivity.AvisosAdapter adapter = owner.activity.new AvisosAdapter(new JSONArray());
                owner.activity.recyclerView.setAdapter(adapter);
            }
        }
    }
}
