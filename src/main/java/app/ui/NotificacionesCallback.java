package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.callbacks.DeviceCallback;
import app.gateway.ServiceHelper;
import app.models.ServiceResponse;

import mx.gob.SyroDor.Activity.NotificacionesActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificacionesCallback implements DeviceCallback {
    public final NotificacionesActivity activity;

    public NotificacionesCallback(NotificacionesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ServiceResponse response) {
        try {
            if (response.status != null) {
                NotificacionesActivity.getLoadingDialog(this.activity).dismiss();
                Toast.makeText(this.activity, response.status, Toast.LENGTH_LONG).show();
                if (response.status.equals("El dispositivo fue desvinculado, favor de volver a sincronizar")) {
                    ServiceHelper.loadAllItems(new NotificacionesResultFinishCallback(this));
                    return;
                }
                return;
            }
            NotificacionesActivity.getLoadingDialog(activity).dismiss();
            NotificacionesActivity.getTramCorreoLayout(activity).setVisibility(View.GONE);
            NotificacionesActivity.getMacroCorreoLayout(activity).setVisibility(View.GONE);
            NotificacionesActivity.setDefaultsJson(activity, response.payload.getJSONObject("ciudadano"));
            NotificacionesActivity.getCorreoText(activity).setText(NotificacionesActivity.getDefaultsJson(activity).getString("correoElectronico"));
            NotificacionesActivity.setCorreoSettingsJson(activity, response.payload.getJSONObject("procesosMacrotramites"));
            NotificacionesActivity.setMacroCorreoJson(activity, new JSONObject());
            NotificacionesActivity.getMacroCorreoJson(activity).put("iniciado", NotificacionesActivity.getCorreoSettingsJson(activity).getBoolean("iniciado"));
            NotificacionesActivity.getMacroCorreoJson(activity).put("recibido", NotificacionesActivity.getCorreoSettingsJson(activity).getBoolean("recibido"));
            NotificacionesActivity.getMacroCorreoJson(activity).put("procesoX", NotificacionesActivity.getCorreoSettingsJson(activity).getBoolean("procesoX"));
            NotificacionesActivity.getMacroCorreoJson(activity).put("terminado", NotificacionesActivity.getCorreoSettingsJson(activity).getBoolean("terminado"));
            if (NotificacionesActivity.getCorreoSettingsJson(activity).getBoolean("recibido") || NotificacionesActivity.getCorreoSettingsJson(activity).getBoolean("iniciado") || NotificacionesActivity.getCorreoSettingsJson(activity).getBoolean("procesoX") || NotificacionesActivity.getCorreoSettingsJson(activity).getBoolean("terminado")) {
                NotificacionesActivity.getMacroCorreoSwitch(activity).setChecked(true);
                if (NotificacionesActivity.getCorreoSettingsJson(activity).getBoolean("recibido")) {
                    NotificacionesActivity.getMacro1CorreoSwitch(activity).setChecked(true);
                }
                if (NotificacionesActivity.getCorreoSettingsJson(activity).getBoolean("iniciado")) {
                    NotificacionesActivity.getMacro2CorreoSwitch(activity).setChecked(true);
                }
                if (NotificacionesActivity.getCorreoSettingsJson(activity).getBoolean("procesoX")) {
                    NotificacionesActivity.getMacro3CorreoSwitch(activity).setChecked(true);
                }
                if (NotificacionesActivity.getCorreoSettingsJson(activity).getBoolean("terminado")) {
                    NotificacionesActivity.getMacro4CorreoSwitch(activity).setChecked(true);
                }
                NotificacionesActivity.getMacroCorreoLayout(activity).setVisibility(View.VISIBLE);
            } else {
                NotificacionesActivity.getMacroCorreoSwitch(activity).setChecked(false);
                NotificacionesActivity.getMacroCorreoLayout(activity).setVisibility(View.GONE);
            }
            NotificacionesActivity.setInstallationJson(activity, response.payload.getJSONObject("procesosTramites"));
            NotificacionesActivity.setTramCorreoJson(activity, new JSONObject());
            NotificacionesActivity.getTramCorreoJson(activity).put("iniciado", NotificacionesActivity.getInstallationJson(activity).getBoolean("iniciado"));
            NotificacionesActivity.getTramCorreoJson(activity).put("recibido", NotificacionesActivity.getInstallationJson(activity).getBoolean("recibido"));
            NotificacionesActivity.getTramCorreoJson(activity).put("procesoX", NotificacionesActivity.getInstallationJson(activity).getBoolean("procesoX"));
            NotificacionesActivity.getTramCorreoJson(activity).put("terminado", NotificacionesActivity.getInstallationJson(activity).getBoolean("terminado"));
            if (NotificacionesActivity.getInstallationJson(activity).getBoolean("recibido") || NotificacionesActivity.getInstallationJson(activity).getBoolean("iniciado") || NotificacionesActivity.getInstallationJson(activity).getBoolean("procesoX") || NotificacionesActivity.getInstallationJson(activity).getBoolean("terminado")) {
                NotificacionesActivity.getTramCorreoSwitch(activity).setChecked(true);
                if (NotificacionesActivity.getInstallationJson(activity).getBoolean("recibido")) {
                    NotificacionesActivity.getTram1CorreoSwitch(activity).setChecked(true);
                }
                if (NotificacionesActivity.getInstallationJson(activity).getBoolean("iniciado")) {
                    NotificacionesActivity.getTram2CorreoSwitch(activity).setChecked(true);
                }
                if (NotificacionesActivity.getInstallationJson(activity).getBoolean("procesoX")) {
                    NotificacionesActivity.getTram3CorreoSwitch(activity).setChecked(true);
                }
                if (NotificacionesActivity.getInstallationJson(activity).getBoolean("terminado")) {
                    NotificacionesActivity.getTram4CorreoSwitch(activity).setChecked(true);
                }
                NotificacionesActivity.getTramCorreoLayout(activity).setVisibility(View.VISIBLE);
            } else {
                NotificacionesActivity.getTramCorreoSwitch(activity).setChecked(false);
                NotificacionesActivity.getTramCorreoLayout(activity).setVisibility(View.GONE);
            }
            NotificacionesActivity.setTramSettingsJson(activity, response.payload.getJSONObject("pushNotificationsTramites"));
            NotificacionesActivity.setMacroCmtJson(activity, new JSONObject());
            NotificacionesActivity.getMacroCmtJson(activity).put("iniciado", NotificacionesActivity.getTramSettingsJson(activity).getBoolean("iniciado"));
            NotificacionesActivity.getMacroCmtJson(activity).put("recibido", NotificacionesActivity.getTramSettingsJson(activity).getBoolean("recibido"));
            NotificacionesActivity.getMacroCmtJson(activity).put("procesoX", NotificacionesActivity.getTramSettingsJson(activity).getBoolean("procesoX"));
            NotificacionesActivity.getMacroCmtJson(activity).put("terminado", NotificacionesActivity.getTramSettingsJson(activity).getBoolean("terminado"));
            if (NotificacionesActivity.getTramSettingsJson(activity).getBoolean("iniciado") || NotificacionesActivity.getTramSettingsJson(activity).getBoolean("recibido") || NotificacionesActivity.getTramSettingsJson(activity).getBoolean("procesoX") || NotificacionesActivity.getTramSettingsJson(activity).getBoolean("terminado")) {
                NotificacionesActivity.getTramCmtSwitch(activity).setChecked(true);
                if (NotificacionesActivity.getTramSettingsJson(activity).getBoolean("recibido")) {
                    NotificacionesActivity.getTram1CmtSwitch(activity).setChecked(true);
                }
                if (NotificacionesActivity.getTramSettingsJson(activity).getBoolean("iniciado")) {
                    NotificacionesActivity.getTram2CmtSwitch(activity).setChecked(true);
                }
                if (NotificacionesActivity.getTramSettingsJson(activity).getBoolean("procesoX")) {
                    NotificacionesActivity.getTram3CmtSwitch(activity).setChecked(true);
                }
                if (NotificacionesActivity.getTramSettingsJson(activity).getBoolean("terminado")) {
                    NotificacionesActivity.getTram4CmtSwitch(activity).setChecked(true);
                }
                NotificacionesActivity.getTramCmtLayout(activity).setVisibility(View.VISIBLE);
            } else {
                NotificacionesActivity.getTramCmtSwitch(activity).setChecked(false);
                NotificacionesActivity.getTramCmtLayout(activity).setVisibility(View.GONE);
            }
            NotificacionesActivity.setCmtSettingsJson(activity, response.payload.getJSONObject("pushNotificationsMacrotramites"));
            NotificacionesActivity.setTramCmtJson(activity, new JSONObject());
            NotificacionesActivity.getTramCmtJson(activity).put("iniciado", NotificacionesActivity.getCmtSettingsJson(activity).getBoolean("iniciado"));
            NotificacionesActivity.getTramCmtJson(activity).put("recibido", NotificacionesActivity.getCmtSettingsJson(activity).getBoolean("recibido"));
            NotificacionesActivity.getTramCmtJson(activity).put("procesoX", NotificacionesActivity.getCmtSettingsJson(activity).getBoolean("procesoX"));
            NotificacionesActivity.getTramCmtJson(activity).put("terminado", NotificacionesActivity.getCmtSettingsJson(activity).getBoolean("terminado"));
            if (NotificacionesActivity.getCmtSettingsJson(activity).getBoolean("iniciado") || NotificacionesActivity.getCmtSettingsJson(activity).getBoolean("recibido") || NotificacionesActivity.getCmtSettingsJson(activity).getBoolean("procesoX") || NotificacionesActivity.getCmtSettingsJson(activity).getBoolean("terminado")) {
                NotificacionesActivity.getMacroCmtSwitch(activity).setChecked(true);
                if (NotificacionesActivity.getCmtSettingsJson(activity).getBoolean("recibido")) {
                    NotificacionesActivity.getMacro1CmtSwitch(activity).setChecked(true);
                }
                if (NotificacionesActivity.getCmtSettingsJson(activity).getBoolean("iniciado")) {
                    NotificacionesActivity.getMacro2CmtSwitch(activity).setChecked(true);
                }
                if (NotificacionesActivity.getCmtSettingsJson(activity).getBoolean("procesoX")) {
                    NotificacionesActivity.getMacro3CmtSwitch(activity).setChecked(true);
                }
                if (NotificacionesActivity.getCmtSettingsJson(activity).getBoolean("terminado")) {
                    NotificacionesActivity.getMacro4CmtSwitch(activity).setChecked(true);
                }
                NotificacionesActivity.getMacroTramCmtLayout(activity).setVisibility(View.VISIBLE);
            } else {
                NotificacionesActivity.getMacroCmtSwitch(activity).setChecked(false);
                NotificacionesActivity.getMacroTramCmtLayout(activity).setVisibility(View.GONE);
            }
            if(activity.getApplicationContext().getSharedPreferences("DataDefaul", Context.MODE_PRIVATE).getBoolean("recibirComentarios", true)){
                NotificacionesActivity.getCommentsSwitch(activity).setChecked(true);
            }else{
                NotificacionesActivity.getCommentsSwitch(activity).setChecked(false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
