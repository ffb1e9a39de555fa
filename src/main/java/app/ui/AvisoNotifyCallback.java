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
    public final NotifyClickListener holder;

    public AvisoNotifyCallback(NotifyClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onResult(ProcessListResponse response) {
        if (response.error == null) {
            holder.holder.adapter.activity.progressDialog.dismiss();
            holder.holder.adapter.activity.cachedAvisos = new JSONArray();
            int pos = holder.holder.getAdapterPosition();
            for (int i = 0; i < holder.holder.adapter.avisos.length(); i++) {
                if (pos != i) {
                    try {
                        holder.holder.adapter.activity.cachedAvisos.put(holder.holder.adapter.avisos.getJSONObject(i));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            holder.holder.adapter.avisos = holder.holder.adapter.activity.cachedAvisos;
            holder.holder.adapter.refresher.notifyChanged();
            AppBase.serviceHelper.saveNotificationCount(AppBase.serviceHelper.getNotificationCount() - 1);
            ShortcutBadger.applyCount(holder.holder.adapter.activity.getApplicationContext(), AppBase.serviceHelper.getNotificationCount());
            if (!"Se ha notificado el aviso previamente desde otro dispositivo".equals(response.message)) {
                Toast.makeText(holder.holder.adapter.activity, "Notificado", Toast.LENGTH_SHORT).show();
                Post post = response.processes.first();
                Intent intent = new Intent(holder.holder.adapter.activity, DetalleActivity.class);
                intent.putExtra("idGlobal", post.getIdGlobal());
                intent.putExtra("idTramite", post.getIdTramite());
                intent.putExtra("isMacroTramite", post.isMacrotramite());
                holder.holder.adapter.activity.startActivityForResult(intent, 1);
            } else {
                Toast.makeText(holder.holder.adapter.activity, response.message, Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(holder.holder.adapter.activity, response.error, Toast.LENGTH_LONG).show();
            holder.holder.adapter.activity.progressDialog.dismiss();
            if (response.error.equals("Lo sentimos, no se encontr\u00f3 el dispositivo o fu\u00e9 desvinculado por otro medio")) {
                AppBase.serviceHelper.resetLocalData(new UnlinkFinishCallback(this));
            }
        }
    }
}
