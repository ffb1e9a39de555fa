/*
 * Saves the notification settings screen when its save button is clicked. Once the email field
 * passes the activity's validation, it writes four stage flags into each of four JSON settings
 * objects held by NotificacionesActivity. It then stores the comments switch in shared
 * preferences, calls the activity's installation registration, shows a blocking progress dialog
 * and sends the email with all four objects to the production service. The dialog is handed to the
 * activity so that SaveSettingsCallback, which receives the service reply, can dismiss it. An
 * invalid email only shows a toast.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import app.base.AppBase;
import app.enums.Environment;
import mx.gob.SyroDor.Activity.NotificacionesActivity;

import org.json.JSONException;

/**
 * Listener which saves the notification preferences
 */
public class NotificationSaveClickListener implements View.OnClickListener{

    public final NotificacionesActivity activity;

    public NotificationSaveClickListener(NotificacionesActivity notificacionesActivity) {
        activity = notificacionesActivity;
    }

    @Override
    public void onClick(View v) {
        // Validation runs first; if it fails, none of the JSON objects, the preferences or the
        // server are touched.
        if(activity.isValidEmail(NotificacionesActivity.getCorreoText(activity).getText().toString())){
            try {

                // A null object is not created here; it stays null and is passed as such to
                // sendProcessPreferences.
                if(NotificacionesActivity.getTramCorreoJson(activity) != null){
                    // When the block's master switch is on, each stage key takes its own switch;
                    // when it is off, all four keys are forced to false whatever the stage
                    // switches say. Example: master on with only the first and fourth stage
                    // switches checked gives recibido true, iniciado false, procesoX false,
                    // terminado true.
                    if(NotificacionesActivity.getTramCorreoSwitch(activity).isChecked()){
                        NotificacionesActivity.getTramCorreoJson(activity).put("recibido",NotificacionesActivity.getTram1CorreoSwitch(activity).isChecked());
                        NotificacionesActivity.getTramCorreoJson(activity).put("iniciado",NotificacionesActivity.getTram2CorreoSwitch(activity).isChecked());
                        NotificacionesActivity.getTramCorreoJson(activity).put("procesoX",NotificacionesActivity.getTram3CorreoSwitch(activity).isChecked());
                        NotificacionesActivity.getTramCorreoJson(activity).put("terminado",NotificacionesActivity.getTram4CorreoSwitch(activity).isChecked());
                    } else {
                        NotificacionesActivity.getTramCorreoJson(activity).put("recibido",false);
                        NotificacionesActivity.getTramCorreoJson(activity).put("iniciado",false);
                        NotificacionesActivity.getTramCorreoJson(activity).put("procesoX",false);
                        NotificacionesActivity.getTramCorreoJson(activity).put("terminado",false);
                    }

                }

                if(NotificacionesActivity.getMacroCorreoJson(activity) != null){
                    if(NotificacionesActivity.getMacroCorreoSwitch(activity).isChecked()){
                        NotificacionesActivity.getMacroCorreoJson(activity).put("recibido",NotificacionesActivity.getMacro1CorreoSwitch(activity).isChecked());
                        NotificacionesActivity.getMacroCorreoJson(activity).put("iniciado",NotificacionesActivity.getMacro2CorreoSwitch(activity).isChecked());
                        NotificacionesActivity.getMacroCorreoJson(activity).put("procesoX",NotificacionesActivity.getMacro3CorreoSwitch(activity).isChecked());
                        NotificacionesActivity.getMacroCorreoJson(activity).put("terminado",NotificacionesActivity.getMacro4CorreoSwitch(activity).isChecked());
                    } else {
                        NotificacionesActivity.getMacroCorreoJson(activity).put("recibido",false);
                        NotificacionesActivity.getMacroCorreoJson(activity).put("iniciado",false);
                        NotificacionesActivity.getMacroCorreoJson(activity).put("procesoX",false);
                        NotificacionesActivity.getMacroCorreoJson(activity).put("terminado",false);
                    }

                }

                // Every block writes the same four keys, and each object takes the values of the
                // switches read in its own block.
                if(NotificacionesActivity.getMacroCmtJson(activity) != null){
                    if(NotificacionesActivity.getTramCmtSwitch(activity).isChecked()){
                        NotificacionesActivity.getMacroCmtJson(activity).put("recibido",NotificacionesActivity.getTram1CmtSwitch(activity).isChecked());
                        NotificacionesActivity.getMacroCmtJson(activity).put("iniciado",NotificacionesActivity.getTram2CmtSwitch(activity).isChecked());
                        NotificacionesActivity.getMacroCmtJson(activity).put("procesoX",NotificacionesActivity.getTram3CmtSwitch(activity).isChecked());
                        NotificacionesActivity.getMacroCmtJson(activity).put("terminado",NotificacionesActivity.getTram4CmtSwitch(activity).isChecked());
                    } else {
                        NotificacionesActivity.getMacroCmtJson(activity).put("recibido",false);
                        NotificacionesActivity.getMacroCmtJson(activity).put("iniciado",false);
                        NotificacionesActivity.getMacroCmtJson(activity).put("procesoX",false);
                        NotificacionesActivity.getMacroCmtJson(activity).put("terminado",false);
                    }

                }

                if(NotificacionesActivity.getTramCmtJson(activity) != null){
                    if(NotificacionesActivity.getMacroCmtSwitch(activity).isChecked()){
                        NotificacionesActivity.getTramCmtJson(activity).put("recibido",NotificacionesActivity.getMacro1CmtSwitch(activity).isChecked());
                        NotificacionesActivity.getTramCmtJson(activity).put("iniciado",NotificacionesActivity.getMacro2CmtSwitch(activity).isChecked());
                        NotificacionesActivity.getTramCmtJson(activity).put("procesoX",NotificacionesActivity.getMacro3CmtSwitch(activity).isChecked());
                        NotificacionesActivity.getTramCmtJson(activity).put("terminado",NotificacionesActivity.getMacro4CmtSwitch(activity).isChecked());
                    } else {
                        NotificacionesActivity.getTramCmtJson(activity).put("recibido",false);
                        NotificacionesActivity.getTramCmtJson(activity).put("iniciado",false);
                        NotificacionesActivity.getTramCmtJson(activity).put("procesoX",false);
                        NotificacionesActivity.getTramCmtJson(activity).put("terminado",false);
                    }

                }

                // The comments switch is stored under recibirComentarios in the DataDefaul
                // preferences file; commit() writes synchronously, so the value is saved before
                // registration starts.
                final SharedPreferences preferences = activity.getApplicationContext().getSharedPreferences("DataDefaul", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("recibirComentarios", NotificacionesActivity.getCommentsSwitch(activity).isChecked());
                editor.commit();

                // Called inside the try, so a JSONException from any put above skips both the
                // preference write and this registration.
                activity.registerInstallation();

            } catch (JSONException e) {
                // After the stack trace is printed, execution still continues to the dialog and
                // the request below.
                e.printStackTrace();
            }

            // The dialog cannot be cancelled by the user and dims the screen by half, so the
            // screen stays blocked until SaveSettingsCallback dismisses it.
            com.kaopiz.kprogresshud.KProgressHUD dialogo = new com.kaopiz.kprogresshud.KProgressHUD(activity);
            dialogo.setStyle(com.kaopiz.kprogresshud.KProgressHUD.Style.SPIN_INDETERMINATE);
            dialogo.setLabel("Guardando configuración...");
            dialogo.setCancellable(false);
            dialogo.mAnimateSpeed = 2;
            dialogo.setDimAmount(0.5f);
            dialogo.show();

            // Stored on the activity because SaveSettingsCallback reaches the dialog only through
            // NotificacionesActivity.getLoadingDialog.
            NotificacionesActivity.setLoadingDialog(activity, dialogo);

            // The email text is read again at send time. The four JSON objects are passed in the
            // order macro email, tramite email, tramite comments, macro comments, and the reply
            // goes to a SaveSettingsCallback that wraps this listener.
            AppBase.serviceHelper.sendProcessPreferences(Environment.PROD,   NotificacionesActivity.getCorreoText(activity).getText().toString(),
                    NotificacionesActivity.getMacroCorreoJson(activity), NotificacionesActivity.getTramCorreoJson(activity),
                    NotificacionesActivity.getTramCmtJson(activity), NotificacionesActivity.getMacroCmtJson(activity), new SaveSettingsCallback(this));

        } else {
            // Nothing has been changed at this point, so the user can correct the email and press
            // save again.
            Toast.makeText(activity, "No es un correo válido, favor de ingresarlo nuevamente.", Toast.LENGTH_LONG).show();
        }
    }
}
