package app.ui;

import android.content.Context;
import android.view.View;

import app.enums.Environment;
import app.gateway.ServiceHelper;
import d.e.a.g_2;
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

            JSONObject aviso_json = holder.adapter.avisos.getJSONObject(holder.b());
            AvisosActivity avisosActivity = holder.adapter.activity;
            final Context context = avisosActivity.recyclerView.getContext();

            g_2 progressHud = new g_2(context);
            progressHud.a(g_2.Style.SPIN_INDETERMINATE);
            progressHud.a(false);
            progressHud.f = 2;
            progressHud.a("notificando trámite ...");
            progressHud.a();
            avisosActivity.progressDialog = progressHud;

            ServiceHelper.updateStatus(
                Environment.PROD,
                aviso_json.getString("idGlobal"),
                1,
                String.valueOf(aviso_json.getInt("idNotificacion")),
                new AvisoNotifyCallback(this)
            );

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
