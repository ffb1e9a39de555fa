package app.search;

import android.view.View;

import mx.gob.SyroDor.Activity.DashboardActivity;

import org.json.JSONException;

import app.callbacks.DeviceCallback;
import app.models.ServiceResponse;
import me.leolin.shortcutbadger.ShortcutBadger;

public class NotificacionesCallback implements DeviceCallback {
    public final RefreshRunnable categoriasFragment;

    public NotificacionesCallback(RefreshRunnable fragment){
        categoriasFragment = fragment;
    }

    @Override
    public void onResult(ServiceResponse response){
        if(response.status == null) {
            DashboardActivity activity = (DashboardActivity) categoriasFragment.categoriasFragment.getActivity();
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
            ShortcutBadger.applyCount(categoriasFragment.categoriasFragment.getContext().getApplicationContext(), noticesCantidad);
        }else{
            ShortcutBadger.applyCount(categoriasFragment.categoriasFragment.getContext().getApplicationContext(), 0);
        }

    }
}
