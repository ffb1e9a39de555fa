/*
 * Handles the server's reply to marking a notice as notified, from the list row that was tapped.
 * On success it rebuilds the notice list without that row and stores the result in both the
 * activity's cache and the adapter. It then lowers the stored notification count and the launcher
 * badge, and either opens the detail screen or shows the server's message. On error it shows the
 * error, and for one specific message it resets local data so that UnlinkFinishCallback can close
 * the screen.
 */
package app.ui;

import android.content.Intent;
import android.widget.Toast;

import app.base.AppBase;
import app.callbacks.ProcessListCallback;
import app.data.realm.Post;
import app.models.ProcessListResponse;
import me.leolin.shortcutbadger.ShortcutBadger;
import mx.gob.SyroDor.Activity.DetalleActivity;

import org.json.JSONArray;
import org.json.JSONException;

public class AvisoNotifyCallback implements ProcessListCallback {
    public final NotifyClickListener listener;

    public AvisoNotifyCallback(NotifyClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(ProcessListResponse response) {
        if (response.error == null) {
            // The dialog is closed first, so it goes away even if a later step throws.
            listener.holder.adapter.activity.progressDialog.dismiss();
            // A fresh array is built rather than removing in place. For example, with 3 notices
            // and pos 1, the new array holds items 0 and 2. If pos matches no index, every item is
            // copied.
            listener.holder.adapter.activity.cachedAvisos = new JSONArray();
            int pos = listener.holder.getAdapterPosition();
            for (int i = 0; i < listener.holder.adapter.avisos.length(); i++) {
                if (pos != i) {
                    try {
                        listener.holder.adapter.activity.cachedAvisos.put(listener.holder.adapter.avisos.getJSONObject(i));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            // From here on, the adapter and the activity cache hold the same JSONArray instance.
            listener.holder.adapter.avisos = listener.holder.adapter.activity.cachedAvisos;
            listener.holder.adapter.mObservable.notifyChanged();
            // Reads the saved count, lowers it by one and saves it back. The badge below uses the
            // re-read value.
            AppBase.serviceHelper.saveNotificationCount(AppBase.serviceHelper.getNotificationCount() - 1);
            ShortcutBadger.applyCount(listener.holder.adapter.activity.getApplicationContext(), AppBase.serviceHelper.getNotificationCount());
            // Only an exact match with this server text counts as "already notified elsewhere".
            // Any other message opens the detail screen for the first returned process.
            if (!"Se ha notificado el aviso previamente desde otro dispositivo".equals(response.message)) {
                Toast.makeText(listener.holder.adapter.activity, "Notificado", Toast.LENGTH_SHORT).show();
                Post post = response.processes.first();
                Intent intent = new Intent(listener.holder.adapter.activity, DetalleActivity.class);
                intent.putExtra("idGlobal", post.getIdGlobal());
                intent.putExtra("idTramite", post.getIdTramite());
                intent.putExtra("isMacroTramite", post.isMacrotramite());
                // Request code 1 lets the activity's result handler recognise this launch.
                listener.holder.adapter.activity.startActivityForResult(intent, 1);
            } else {
                Toast.makeText(listener.holder.adapter.activity, response.message, Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(listener.holder.adapter.activity, response.error, Toast.LENGTH_LONG).show();
            listener.holder.adapter.activity.progressDialog.dismiss();
            // Local data is reset only when the error text matches exactly; other errors just show
            // the toast.
            if (response.error.equals("Lo sentimos, no se encontr\u00f3 el dispositivo o fu\u00e9 desvinculado por otro medio")) {
                AppBase.serviceHelper.resetLocalData(new UnlinkFinishCallback(this));
            }
        }
    }
}
