package app.search;

import android.view.View;

import mx.gob.SyroDor.Activity.DashboardActivity;

import org.json.JSONException;

import app.callbacks.DeviceCallback;
import app.models.ServiceResponse;
import f.b.a.c_2;

public class CategoriasNotificationCountCallback implements DeviceCallback {
    public final CategoriasRefreshRunnable refresher;

    public CategoriasNotificationCountCallback(CategoriasRefreshRunnable runnable){
        refresher = runnable;
    }

    @Override
    public void onResult(ServiceResponse response){
        if(response.status == null) {
            DashboardActivity activity = (DashboardActivity) refresher.categoriasFragment.h();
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
            c_2.a(refresher.categoriasFragment.g().getApplicationContext(), noticesCantidad);
        }else{
            c_2.a(refresher.categoriasFragment.g().getApplicationContext(), 0);
        }

    }
}
