/*
 * Handles a tap on a notice row: it reads the notice JSON at the holder's current position and
 * shows a spinning HUD that the user cannot cancel, storing it on AvisosActivity. It then calls
 * ServiceHelper.updateStatus against PROD with the notice's idGlobal and idNotificacion, reporting
 * to AvisoNotifyCallback.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import app.enums.Environment;
import app.gateway.ServiceHelper;
import com.kaopiz.kprogresshud.KProgressHUD;
import mx.gob.SyroDor.Activity.AvisosActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class NotifyClickListener implements View.OnClickListener {

    public final AvisosActivity.AvisosAdapter.ViewHolder holder;

    public NotifyClickListener(AvisosActivity.AvisosAdapter.ViewHolder holder, AvisosActivity.AvisosAdapter adapter) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        try {

            // getAdapterPosition is read at click time, so a recycled holder still maps to the row
            // it currently shows.
            JSONObject aviso_json = holder.adapter.avisos.getJSONObject(holder.getAdapterPosition());
            AvisosActivity avisosActivity = holder.adapter.activity;
            final Context context = avisosActivity.recyclerView.getContext();

            KProgressHUD progressHud = new KProgressHUD(context);
            progressHud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
            progressHud.setCancellable(false);
            progressHud.mAnimateSpeed = 2;
            progressHud.setLabel("notificando trámite ...");
            progressHud.show();
            // Keeping the HUD on the activity gives code outside this listener a handle to close
            // it.
            avisosActivity.progressDialog = progressHud;

            // idNotificacion is read as an int and sent as a string; a missing key throws
            // JSONException after the HUD is already shown.
            ServiceHelper.updateStatus(
                Environment.PROD,
                aviso_json.getString("idGlobal"),
                1,
                String.valueOf(aviso_json.getInt("idNotificacion")),
                new AvisoNotifyCallback(this)
            );

        } catch (JSONException e) {
            // JSON errors are only printed, with no message to the user from here.
            e.printStackTrace();
        }

    }
}
