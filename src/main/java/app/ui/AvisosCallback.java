/*
 * Handles the reply to a request for pending notices, reached through the dashboard listener held
 * in parent. On success with a non-empty list, it shows the count in three places: the dashboard
 * text view, the Parse installation badge and the launcher icon badge. It then opens
 * AvisosActivity with the list. On an empty list it clears the counter and shows a toast. An error
 * status is shown as a toast, and one specific message also resets local data.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.callbacks.DeviceCallback;
import app.gateway.ServiceHelper;
import app.models.ServiceResponse;

import com.parse.ParseInstallation;
import com.parse.ParseObject;

import mx.gob.SyroDor.Activity.AvisosActivity;

import org.json.JSONArray;
import org.json.JSONException;

public class AvisosCallback implements DeviceCallback {
    public final DashboardAvisosClickListener parent;

    public AvisosCallback(DashboardAvisosClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(ServiceResponse response) {
        // Hidden before any branch so the spinner stops for success, empty, error and JSON-failure
        // outcomes alike.
        this.parent.activity.bellProgressBar.setVisibility(View.GONE);
        // A null status means success; any non-null status is treated as an error text to show the
        // user.
        if (response.status == null) {
            try {
                JSONArray notifications = response.payload.getJSONArray("notificaciones");
                if (notifications.length() > 0) {

                    // The number shown comes from ServiceHelper's count, not from
                    // notifications.length(), so the two can differ.
                    this.parent.activity.noticesTextView.setText(String.valueOf(ServiceHelper.getNotificationCount()));
                    this.parent.activity.noticesTextView.setVisibility(View.VISIBLE);
                    ParseObject installation = ParseInstallation.getCurrentInstallation();
                    installation.put("badge", ServiceHelper.getNotificationCount());
                    installation.saveInBackground();
                    me.leolin.shortcutbadger.ShortcutBadger.applyCount(this.parent.activity.getApplicationContext(), ServiceHelper.getNotificationCount());

                    Intent showList = new Intent(this.parent.activity, AvisosActivity.class);
                    // The array travels as its JSON text, so AvisosActivity must parse the string
                    // back into a JSONArray.
                    showList.putExtra("listaNotificaciones", String.valueOf(notifications));
                    this.parent.activity.startActivityForResult(showList, 0);
                    // Returning here keeps the empty-list branch below from clearing the counter
                    // that was just shown.
                    return;
                }
                this.parent.activity.noticesTextView.setText("");
                this.parent.activity.noticesTextView.setVisibility(View.INVISIBLE);
                Toast.makeText(this.parent.activity, "No hay avisos sin notificar", Toast.LENGTH_LONG).show();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this.parent.activity, response.status, Toast.LENGTH_LONG).show();
            // Exact, case-sensitive match on the server text; any other wording only produces the
            // toast.
            if (response.status.equals("El dispositivo fue desvinculado, favor de volver a sincronizar")) {
                ServiceHelper.resetLocalData(new AvisosDashboardResetCallback(this));
            }
        }
    }
}
