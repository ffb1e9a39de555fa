/*
 * Fills the notification-settings screen from the server reply. The reply holds the citizen's
 * email and four flag groups: email for macro-procedures, email for procedures, push for
 * procedures and push for macro-procedures. For each group the four booleans are copied into a
 * fresh JSONObject stored on the activity, and the matching master switch, sub-switches and layout
 * are set. The comments switch comes from local SharedPreferences, not from the payload. Each step
 * runs in order, and one missing key stops all later ones.
 */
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

/**
 * Holds the activity whose static accessors expose every view and JSON holder this callback
 * touches.
 */
public class NotificacionesCallback implements DeviceCallback {
    public final NotificacionesActivity activity;

    public NotificacionesCallback(NotificacionesActivity activity) {
        this.activity = activity;
    }

    /**
     * The loading dialog is dismissed on both the error and success paths before anything else, so
     * a parse failure later still leaves the dialog closed.
     */
    @Override
    public void onResult(ServiceResponse response) {
        try {
            // Error path: a toast shows the status text, and nothing on the screen is changed.
            if (response.status != null) {
                NotificacionesActivity.getLoadingDialog(this.activity).dismiss();
                Toast.makeText(this.activity, response.status, Toast.LENGTH_LONG).show();
                // Only this exact server text triggers the local data reset; both branches return
                // without touching the form.
                if (response.status.equals("El dispositivo fue desvinculado, favor de volver a sincronizar")) {
                    ServiceHelper.resetLocalData(new NotificacionesResultFinishCallback(this));
                    return;
                }
                return;
            }
            // Both email layouts are hidden first; each becomes visible again only if its group
            // has at least one flag true.
            NotificacionesActivity.getLoadingDialog(activity).dismiss();
            NotificacionesActivity.getTramCorreoLayout(activity).setVisibility(View.GONE);
            NotificacionesActivity.getMacroCorreoLayout(activity).setVisibility(View.GONE);
            // The citizen object is stored, then read back for correoElectronico; getString throws
            // JSONException if the key is absent, which skips every section below.
            NotificacionesActivity.setCiudadanoJson(activity, response.payload.getJSONObject("ciudadano"));
            NotificacionesActivity.getCorreoText(activity).setText(NotificacionesActivity.getCiudadanoJson(activity).getString("correoElectronico"));
            NotificacionesActivity.setProcesosMacrotramitesJson(activity, response.payload.getJSONObject("procesosMacrotramites"));
            // A new JSONObject replaces any earlier holder, so a reload never keeps stale flags;
            // getBoolean throws if a key is missing or not a boolean or "true"/"false" string.
            NotificacionesActivity.setMacroCorreoJson(activity, new JSONObject());
            NotificacionesActivity.getMacroCorreoJson(activity).put("iniciado", NotificacionesActivity.getProcesosMacrotramitesJson(activity).getBoolean("iniciado"));
            NotificacionesActivity.getMacroCorreoJson(activity).put("recibido", NotificacionesActivity.getProcesosMacrotramitesJson(activity).getBoolean("recibido"));
            NotificacionesActivity.getMacroCorreoJson(activity).put("procesoX", NotificacionesActivity.getProcesosMacrotramitesJson(activity).getBoolean("procesoX"));
            NotificacionesActivity.getMacroCorreoJson(activity).put("terminado", NotificacionesActivity.getProcesosMacrotramitesJson(activity).getBoolean("terminado"));
            // The master switch turns on when any of the four flags is true; e.g. recibido=false,
            // iniciado=true, procesoX=false, terminado=false checks the master and Macro2, then
            // shows the layout.
            if (NotificacionesActivity.getProcesosMacrotramitesJson(activity).getBoolean("recibido") || NotificacionesActivity.getProcesosMacrotramitesJson(activity).getBoolean("iniciado") || NotificacionesActivity.getProcesosMacrotramitesJson(activity).getBoolean("procesoX") || NotificacionesActivity.getProcesosMacrotramitesJson(activity).getBoolean("terminado")) {
                NotificacionesActivity.getMacroCorreoSwitch(activity).setChecked(true);
                // Sub-switches are numbered recibido=1, iniciado=2, procesoX=3, terminado=4, which
                // differs from the order the flags were copied in.
                if (NotificacionesActivity.getProcesosMacrotramitesJson(activity).getBoolean("recibido")) {
                    NotificacionesActivity.getMacro1CorreoSwitch(activity).setChecked(true);
                }
                if (NotificacionesActivity.getProcesosMacrotramitesJson(activity).getBoolean("iniciado")) {
                    NotificacionesActivity.getMacro2CorreoSwitch(activity).setChecked(true);
                }
                if (NotificacionesActivity.getProcesosMacrotramitesJson(activity).getBoolean("procesoX")) {
                    NotificacionesActivity.getMacro3CorreoSwitch(activity).setChecked(true);
                }
                if (NotificacionesActivity.getProcesosMacrotramitesJson(activity).getBoolean("terminado")) {
                    NotificacionesActivity.getMacro4CorreoSwitch(activity).setChecked(true);
                }
                // A listener registered on the master switch may also react to the setChecked call
                // above, since programmatic changes fire OnCheckedChangeListener.
                NotificacionesActivity.getMacroCorreoLayout(activity).setVisibility(View.VISIBLE);
            } else {
                // With no flag set, the master is unchecked and the group collapsed to GONE so it
                // takes no space.
                NotificacionesActivity.getMacroCorreoSwitch(activity).setChecked(false);
                NotificacionesActivity.getMacroCorreoLayout(activity).setVisibility(View.GONE);
            }
            // Same pattern for the email-for-procedures group, using the Tram* switches and
            // TramCorreoLayout.
            NotificacionesActivity.setProcesosTramitesJson(activity, response.payload.getJSONObject("procesosTramites"));
            NotificacionesActivity.setTramCorreoJson(activity, new JSONObject());
            NotificacionesActivity.getTramCorreoJson(activity).put("iniciado", NotificacionesActivity.getProcesosTramitesJson(activity).getBoolean("iniciado"));
            NotificacionesActivity.getTramCorreoJson(activity).put("recibido", NotificacionesActivity.getProcesosTramitesJson(activity).getBoolean("recibido"));
            NotificacionesActivity.getTramCorreoJson(activity).put("procesoX", NotificacionesActivity.getProcesosTramitesJson(activity).getBoolean("procesoX"));
            NotificacionesActivity.getTramCorreoJson(activity).put("terminado", NotificacionesActivity.getProcesosTramitesJson(activity).getBoolean("terminado"));
            // Sub-switch mapping again follows recibido, iniciado, procesoX, terminado as switches
            // 1 to 4.
            if (NotificacionesActivity.getProcesosTramitesJson(activity).getBoolean("recibido") || NotificacionesActivity.getProcesosTramitesJson(activity).getBoolean("iniciado") || NotificacionesActivity.getProcesosTramitesJson(activity).getBoolean("procesoX") || NotificacionesActivity.getProcesosTramitesJson(activity).getBoolean("terminado")) {
                NotificacionesActivity.getTramCorreoSwitch(activity).setChecked(true);
                if (NotificacionesActivity.getProcesosTramitesJson(activity).getBoolean("recibido")) {
                    NotificacionesActivity.getTram1CorreoSwitch(activity).setChecked(true);
                }
                if (NotificacionesActivity.getProcesosTramitesJson(activity).getBoolean("iniciado")) {
                    NotificacionesActivity.getTram2CorreoSwitch(activity).setChecked(true);
                }
                if (NotificacionesActivity.getProcesosTramitesJson(activity).getBoolean("procesoX")) {
                    NotificacionesActivity.getTram3CorreoSwitch(activity).setChecked(true);
                }
                if (NotificacionesActivity.getProcesosTramitesJson(activity).getBoolean("terminado")) {
                    NotificacionesActivity.getTram4CorreoSwitch(activity).setChecked(true);
                }
                NotificacionesActivity.getTramCorreoLayout(activity).setVisibility(View.VISIBLE);
            } else {
                NotificacionesActivity.getTramCorreoSwitch(activity).setChecked(false);
                NotificacionesActivity.getTramCorreoLayout(activity).setVisibility(View.GONE);
            }
            // pushNotificationsTramites is copied into the holder set by setMacroCmtJson while it
            // drives the TramCmt switches and layout; code reading these holders back must use the
            // same pairing.
            NotificacionesActivity.setPushTramitesJson(activity, response.payload.getJSONObject("pushNotificationsTramites"));
            NotificacionesActivity.setMacroCmtJson(activity, new JSONObject());
            NotificacionesActivity.getMacroCmtJson(activity).put("iniciado", NotificacionesActivity.getPushTramitesJson(activity).getBoolean("iniciado"));
            NotificacionesActivity.getMacroCmtJson(activity).put("recibido", NotificacionesActivity.getPushTramitesJson(activity).getBoolean("recibido"));
            NotificacionesActivity.getMacroCmtJson(activity).put("procesoX", NotificacionesActivity.getPushTramitesJson(activity).getBoolean("procesoX"));
            NotificacionesActivity.getMacroCmtJson(activity).put("terminado", NotificacionesActivity.getPushTramitesJson(activity).getBoolean("terminado"));
            // The flags are checked in a different order here than in the email groups, but the OR
            // result is the same.
            if (NotificacionesActivity.getPushTramitesJson(activity).getBoolean("iniciado") || NotificacionesActivity.getPushTramitesJson(activity).getBoolean("recibido") || NotificacionesActivity.getPushTramitesJson(activity).getBoolean("procesoX") || NotificacionesActivity.getPushTramitesJson(activity).getBoolean("terminado")) {
                NotificacionesActivity.getTramCmtSwitch(activity).setChecked(true);
                if (NotificacionesActivity.getPushTramitesJson(activity).getBoolean("recibido")) {
                    NotificacionesActivity.getTram1CmtSwitch(activity).setChecked(true);
                }
                if (NotificacionesActivity.getPushTramitesJson(activity).getBoolean("iniciado")) {
                    NotificacionesActivity.getTram2CmtSwitch(activity).setChecked(true);
                }
                if (NotificacionesActivity.getPushTramitesJson(activity).getBoolean("procesoX")) {
                    NotificacionesActivity.getTram3CmtSwitch(activity).setChecked(true);
                }
                if (NotificacionesActivity.getPushTramitesJson(activity).getBoolean("terminado")) {
                    NotificacionesActivity.getTram4CmtSwitch(activity).setChecked(true);
                }
                NotificacionesActivity.getTramCmtLayout(activity).setVisibility(View.VISIBLE);
            } else {
                NotificacionesActivity.getTramCmtSwitch(activity).setChecked(false);
                NotificacionesActivity.getTramCmtLayout(activity).setVisibility(View.GONE);
            }
            // pushNotificationsMacrotramites fills the holder set by setTramCmtJson and drives the
            // MacroCmt switches and MacroTramCmtLayout.
            NotificacionesActivity.setPushMacrotramitesJson(activity, response.payload.getJSONObject("pushNotificationsMacrotramites"));
            NotificacionesActivity.setTramCmtJson(activity, new JSONObject());
            NotificacionesActivity.getTramCmtJson(activity).put("iniciado", NotificacionesActivity.getPushMacrotramitesJson(activity).getBoolean("iniciado"));
            NotificacionesActivity.getTramCmtJson(activity).put("recibido", NotificacionesActivity.getPushMacrotramitesJson(activity).getBoolean("recibido"));
            NotificacionesActivity.getTramCmtJson(activity).put("procesoX", NotificacionesActivity.getPushMacrotramitesJson(activity).getBoolean("procesoX"));
            NotificacionesActivity.getTramCmtJson(activity).put("terminado", NotificacionesActivity.getPushMacrotramitesJson(activity).getBoolean("terminado"));
            if (NotificacionesActivity.getPushMacrotramitesJson(activity).getBoolean("iniciado") || NotificacionesActivity.getPushMacrotramitesJson(activity).getBoolean("recibido") || NotificacionesActivity.getPushMacrotramitesJson(activity).getBoolean("procesoX") || NotificacionesActivity.getPushMacrotramitesJson(activity).getBoolean("terminado")) {
                NotificacionesActivity.getMacroCmtSwitch(activity).setChecked(true);
                if (NotificacionesActivity.getPushMacrotramitesJson(activity).getBoolean("recibido")) {
                    NotificacionesActivity.getMacro1CmtSwitch(activity).setChecked(true);
                }
                if (NotificacionesActivity.getPushMacrotramitesJson(activity).getBoolean("iniciado")) {
                    NotificacionesActivity.getMacro2CmtSwitch(activity).setChecked(true);
                }
                if (NotificacionesActivity.getPushMacrotramitesJson(activity).getBoolean("procesoX")) {
                    NotificacionesActivity.getMacro3CmtSwitch(activity).setChecked(true);
                }
                if (NotificacionesActivity.getPushMacrotramitesJson(activity).getBoolean("terminado")) {
                    NotificacionesActivity.getMacro4CmtSwitch(activity).setChecked(true);
                }
                NotificacionesActivity.getMacroTramCmtLayout(activity).setVisibility(View.VISIBLE);
            } else {
                NotificacionesActivity.getMacroCmtSwitch(activity).setChecked(false);
                NotificacionesActivity.getMacroTramCmtLayout(activity).setVisibility(View.GONE);
            }
            // Read from the "DataDefaul" preferences and not from the reply; with no stored value
            // the switch defaults to checked.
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
