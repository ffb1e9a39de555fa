package app.search;

import android.view.View;

import mx.gob.SyroDor.Activity.DashboardActivity;

import org.json.JSONException;

import app.callbacks.DeviceCallback;
import app.models.ServiceResponse;
import me.leolin.shortcutbadger.ShortcutBadger;

public class CategoriasNotificationCountCallback implements DeviceCallback {
    public final CategoriasRefreshRunnable refresher;

    public CategoriasNotificationCountCallback(CategoriasRefreshRunnable runnable){
        refresher = runnable;
    }

    @Override
    public void onResult(ServiceResponse response){
        if(response.status == null) {
            DashboardActivity activity = (DashboardActivity) refresher.categoriasFragment.getActivity();
            int noticesCantidad = 0;
            try {
                noticesCantidad = response.payload.getInt("numNotificaciones");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (noticesCantidad > 0) {
                activity.noticesTextView.setText(String.valueOf(noticesCantidad));
                activity.noticesTextView.setVisibility(View.VISIBLE);
            } else {
                activity.noticesTextView.setText("");
                activity.noticesTextView.setVisibility(View.INVISIBLE);
            }
            ShortcutBadger.applyCount(refresher.categoriasFragment.getContext().getApplicationContext(), noticesCantidad);
        }else{
            ShortcutBadger.applyCount(refresher.categoriasFragment.getContext().getApplicationContext(), 0);
        }

    }
}
