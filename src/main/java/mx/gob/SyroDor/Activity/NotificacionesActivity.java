/*
 * Runs the notification settings screen and registers the device for push notifications. onCreate
 * binds four groups of switches (email and comment alerts, each split into tramite and
 * macrotramite parts, each with a master switch and four child switches), shows a blocking
 * spinner, and asks the service helper for the citizen's configuration through a
 * NotificacionesCallback. That callback, the visibility listeners and the button listeners all
 * receive this activity and read or replace its views and JSON state through the static accessors.
 * registerInstallation stores device data and push channels on the current installation. The
 * deleteDuplicateInstallations and deleteInstallation pair queries a REST endpoint and removes
 * other installations whose IMEI matches. Between onResume and onStop the activity sits in the
 * helper's push listener list, so onResult can show an in-app popup.
 */
package mx.gob.SyroDor.Activity;

import android.support.v7.app.AppCompatActivity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gobmx.SyroDor.R;
import com.parse.ParseInstallation;

import com.google.firebase.messaging.RemoteMessage;
import com.kaopiz.kprogresshud.KProgressHUD;
import app.base.AppBase;
import app.enums.Environment;
import app.callbacks.PushListener;
import app.data.realm.Person;

import app.ui.NotificacionesCallback;
import app.ui.TramitesVisibilityListener;
import app.ui.ProcesosVisibilityListener;
import app.ui.PushTramitesVisibilityListener;
import app.ui.PushMacrotramitesVisibilityListener;
import app.ui.NotificacionesCancelClickListener;
import app.ui.NotificationSaveClickListener;
import app.ui.DeviceRegistrationCallback;
import app.ui.NotifPopupRunnable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.regex.Pattern;

import me.xiaopan.switchbutton.SwitchButton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements PushListener so the service helper can hand incoming pushes to onResult while this
 * screen is registered in its pushListeners.
 */
public class NotificacionesActivity extends AppCompatActivity implements PushListener{

    /**
     * Spinner shown in onCreate. Because it is not cancellable, only code holding it can dismiss
     * it, and the callbacks get it through getLoadingDialog and setLoadingDialog.
     */
    public KProgressHUD loading;
    public Button cancelar;
    public Button actualizar;
    public TextView txtCorreo;

    /**
     * Containers for each group's child switches, reachable from the listeners through
     * getTramCorreoLayout and its siblings.
     */
    public LinearLayout loTramCorreo;
    public LinearLayout loMacroTramCorreo;
    public LinearLayout loTramCMT;
    public LinearLayout loMacroTramCMT;

    /**
     * Master switch of the email tramite group. Its four numbered children follow, and the other
     * three groups repeat the same master-plus-four shape.
     */
    public SwitchButton swNotificaTramCorreo;
    public SwitchButton swTram1Correo;
    public SwitchButton swTram2Correo;
    public SwitchButton swTram3Correo;
    public SwitchButton swTram4Correo;

    public SwitchButton swNotificaMacroCorreo;
    public SwitchButton swMacro1Correo;
    public SwitchButton swMacro2Correo;
    public SwitchButton swMacro3Correo;
    public SwitchButton swMacro4Correo;

    /**
     * Stand-alone switch with no listener set here, reachable through getCommentsSwitch.
     */
    public SwitchButton swNotificaComentarios;
    public SwitchButton swNotificaTramCMT;
    public SwitchButton swTram1CMT;
    public SwitchButton swTram2CMT;
    public SwitchButton swTram3CMT;
    public SwitchButton swTram4CMT;

    public SwitchButton swNotificaMacroCMT;
    public SwitchButton swMacro1CMT;
    public SwitchButton swMacro2CMT;
    public SwitchButton swMacro3CMT;
    public SwitchButton swMacro4CMT;

    public LinearLayout noNetworkLayout;
    /**
     * Static, so it can be read without an instance. Each onCreate overwrites it with the newest
     * activity's root view.
     */
    public static View contentView;
    /**
     * These JSON holders start as null and change only through the static setters, so any reader
     * must accept null until the configuration callback has filled them.
     */
    public JSONObject tramCorreoJSON = null;
    public JSONObject macroTramCorreoJSON = null;
    public JSONObject tramCMTJSON = null;
    public JSONObject macroTramCMTJSON = null;
    public JSONObject procesosMacrotramitesJSON = null;
    public JSONObject ciudadanoJSON = null;
    public JSONObject procesosTramitesJSON = null;
    public JSONObject pushMacrotramitesJSON = null;
    public JSONObject pushTramitesJSON = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById below, or each lookup would return
        // null.
        setContentView(R.layout.activity_notificaciones);

        contentView = findViewById(android.R.id.content);

        noNetworkLayout = (LinearLayout)findViewById(R.id.layoutNoRed);
        // Raised above its siblings so the no-network banner covers the form when shown. It starts
        // hidden, and updateNetworkState at the end of onCreate decides its real visibility.
        noNetworkLayout.bringToFront();
        noNetworkLayout.setVisibility(View.GONE);

        new JSONObject();

        swNotificaTramCorreo = (SwitchButton)findViewById(R.id.swNotificaTramCorreo);
        loTramCorreo = (LinearLayout)findViewById(R.id.loTramiteCorreo);
        swTram1Correo = (SwitchButton)findViewById(R.id.swTram1Correo);
        swTram2Correo = (SwitchButton)findViewById(R.id.swTram2Correo);
        swTram3Correo = (SwitchButton)findViewById(R.id.swTram3Correo);
        swTram4Correo = (SwitchButton)findViewById(R.id.swTram4Correo);

        swNotificaMacroCorreo = (SwitchButton)findViewById(R.id.swNotificaMacroCorreo);
        loMacroTramCorreo = (LinearLayout)findViewById(R.id.loMacroTramCorreo);
        swMacro1Correo = (SwitchButton)findViewById(R.id.swMacro1Correo);
        swMacro2Correo = (SwitchButton)findViewById(R.id.swMacro2Correo);
        swMacro3Correo = (SwitchButton)findViewById(R.id.swMacro3Correo);
        swMacro4Correo = (SwitchButton)findViewById(R.id.swMacro4Correo);

        swNotificaComentarios = (SwitchButton)findViewById(R.id.swNotificaComentarios);

        swNotificaTramCMT = (SwitchButton)findViewById(R.id.swNotificaTramCMT);
        loTramCMT = (LinearLayout)findViewById(R.id.loTramiteCMT);
        swTram1CMT = (SwitchButton)findViewById(R.id.swTram1CMT);
        swTram2CMT = (SwitchButton)findViewById(R.id.swTram2CMT);
        swTram3CMT = (SwitchButton)findViewById(R.id.swTram3CMT);
        swTram4CMT = (SwitchButton)findViewById(R.id.swTram4CMT);

        swNotificaMacroCMT = (SwitchButton)findViewById(R.id.swNotificaMacroCMT);
        loMacroTramCMT = (LinearLayout)findViewById(R.id.loMacroTramCMT);
        swMacro1CMT = (SwitchButton)findViewById(R.id.swMacro1CMT);
        swMacro2CMT = (SwitchButton)findViewById(R.id.swMacro2CMT);
        swMacro3CMT = (SwitchButton)findViewById(R.id.swMacro3CMT);
        swMacro4CMT = (SwitchButton)findViewById(R.id.swMacro4CMT);

        txtCorreo = (TextView)findViewById(R.id.txtCorreo);
        cancelar = (Button)findViewById(R.id.button_cancelar);
        actualizar = (Button)findViewById(R.id.button_actualizar);

        // Configured and shown before the request is made, so the user cannot touch the switches
        // while the configuration is loading.
        loading = new KProgressHUD(this);
        loading.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        loading.setLabel("Cargando configuraciones...");
        loading.setCancellable(false);
        loading.mAnimateSpeed = 2;
        loading.setDimAmount(0.5f);
        loading.show();

        // The configuration result goes to NotificacionesCallback, which holds this activity and
        // can therefore fill the JSON fields, the email text and the switches through the static
        // accessors.
        AppBase.serviceHelper.fetchCitizenConfig(Environment.PROD, new NotificacionesCallback(this));

        // Each master switch gets its own listener instance bound to this activity. The four child
        // switches of a group have no listener attached here.
        swNotificaTramCorreo.setOnCheckedChangeListener(new TramitesVisibilityListener(this));
        swNotificaMacroCorreo.setOnCheckedChangeListener(new ProcesosVisibilityListener(this));
        swNotificaTramCMT.setOnCheckedChangeListener(new PushTramitesVisibilityListener(this));
        swNotificaMacroCMT.setOnCheckedChangeListener(new PushMacrotramitesVisibilityListener(this));
        cancelar.setOnClickListener(new NotificacionesCancelClickListener(this));
        actualizar.setOnClickListener(new NotificationSaveClickListener(this));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // From API 24 the two-argument fromHtml is used, and older versions fall back to the
        // single-argument form. Either way the title is drawn in the color given by the font tag.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            getSupportActionBar().setTitle(Html.fromHtml("<font color='#343434'>Notificaciones</font>", Html.FROM_HTML_MODE_LEGACY));
        else
            getSupportActionBar().setTitle(Html.fromHtml("<font color='#343434'>Notificaciones</font>"));

        // The test is strictly greater than Lollipop, so API 21 itself takes the
        // Resources.getColor branch and only API 22 and above use ContextCompat.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP){
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(android.support.v4.content.ContextCompat.getColor(getApplicationContext(), R.color.colorFondoGrisClaro)));
        } else{
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorFondoGrisClaro)));
        }
        // Runs once at creation. onResume repeats the check, because connectivity may change while
        // the screen is in the background.
        updateNetworkState(getApplicationContext());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child activity that finishes with result code 1234 makes this screen finish with the
        // same code, so the code keeps moving up the back stack to whoever started this activity.
        if(resultCode == 1234) {
            Intent intent = new Intent();
            setResult(1234, intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The superclass handles back first, normally by finishing. The keyboard is then hidden if
        // a view still has focus, so it does not stay open over the previous screen.
        super.onBackPressed();
        View focusedView = getCurrentFocus();
        if (focusedView != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateNetworkState(getApplicationContext());
        // Registration here is undone in onStop, so pushes reach onResult only while the screen is
        // between those two callbacks.
        AppBase.serviceHelper.pushListeners.add(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        AppBase.serviceHelper.pushListeners.remove(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves exactly like the back button, including hiding the
        // keyboard.
        onBackPressed();
        return false;
    }

    /**
     * Fills the current installation with device data and channels, then saves it in the
     * background. Nothing happens when there is no current installation, or when it has no device
     * token yet.
     */
    public void registerInstallation(){
        if(ParseInstallation.getCurrentInstallation() != null){
            final ParseInstallation installation = ParseInstallation.getCurrentInstallation();
            if(installation.getDeviceToken() == null)
                return;
            installation.put("Model", Build.MANUFACTURER);
            installation.put("Name", Build.MODEL);
            installation.put("badge", 0);
            installation.put("Ambiente", "PROD");
            // Reads the stored comment preference and defaults to true when the key has never been
            // written.
            installation.put("recibirComentarios", getApplicationContext().getSharedPreferences("DataDefaul", MODE_PRIVATE).getBoolean("recibirComentarios", true));
            Person person = AppBase.serviceHelper.findAccessedEntity();
            // With a person who has accessed the app and whose channel is, for example, C, the
            // channels become ["DEFAULT","DEFAULT_ANDROID","C"]. Without such a person only the
            // first two are set.
            if(person != null){
                JSONArray channels = new JSONArray();
                channels.put("DEFAULT");
                channels.put("DEFAULT_ANDROID");
                channels.put(person.getChannel());
                installation.put("channels", channels);
            }
            else{
                JSONArray channels = new JSONArray();
                channels.put("DEFAULT");
                channels.put("DEFAULT_ANDROID");
                installation.put("channels", channels);
            }

            TelephonyManager telephonyManager = (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            // The IMEI is added only when READ_PHONE_STATE is granted, and only that path saves
            // with a DeviceRegistrationCallback. Without the permission the save runs with no
            // callback.
            if (android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                installation.put("IMEI", telephonyManager.getDeviceId());
                installation.saveInBackground(new DeviceRegistrationCallback(this, installation));
            }
            else installation.saveInBackground();
        }
    }

    /**
     * Shows the no-network banner unless at least one network reports CONNECTED. For example,
     * Wi-Fi disconnected and mobile connected gives connected = true, so the banner is hidden. An
     * empty array leaves connected false, so the banner is shown.
     */
    public void updateNetworkState(Context context){
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean connected = false;
        NetworkInfo[] networks= connectivityManager.getAllNetworkInfo();
        for (int i = 0; i < networks.length; i++) {
            if (networks[i].getState()== NetworkInfo.State.CONNECTED) {
                connected=true;
            }
        }
        if(connected)
            noNetworkLayout.setVisibility(View.GONE);
        else
            noNetworkLayout.setVisibility(View.VISIBLE);
    }

    //Accesos de los callbacks y listeners de la vista
    public static KProgressHUD getLoadingDialog(NotificacionesActivity activity) { return activity.loading; }
    /**
     * The static accessors take the activity explicitly, so the listener and callback classes in
     * app.ui can read and replace its fields without holding direct field references.
     */
    public static void setLoadingDialog(NotificacionesActivity activity, KProgressHUD loading) { activity.loading = loading; }
    public static TextView getCorreoText(NotificacionesActivity activity) { return activity.txtCorreo; }

    public static JSONObject getTramCorreoJson(NotificacionesActivity activity) { return activity.tramCorreoJSON; }
    public static void setTramCorreoJson(NotificacionesActivity activity, JSONObject json) { activity.tramCorreoJSON = json; }
    public static JSONObject getMacroCorreoJson(NotificacionesActivity activity) { return activity.macroTramCorreoJSON; }
    public static void setMacroCorreoJson(NotificacionesActivity activity, JSONObject json) { activity.macroTramCorreoJSON = json; }
    public static JSONObject getTramCmtJson(NotificacionesActivity activity) { return activity.tramCMTJSON; }
    public static void setTramCmtJson(NotificacionesActivity activity, JSONObject json) { activity.tramCMTJSON = json; }
    public static JSONObject getMacroCmtJson(NotificacionesActivity activity) { return activity.macroTramCMTJSON; }
    public static void setMacroCmtJson(NotificacionesActivity activity, JSONObject json) { activity.macroTramCMTJSON = json; }
    public static JSONObject getCiudadanoJson(NotificacionesActivity activity) { return activity.ciudadanoJSON; }
    public static void setCiudadanoJson(NotificacionesActivity activity, JSONObject json) { activity.ciudadanoJSON = json; }
    public static JSONObject getProcesosMacrotramitesJson(NotificacionesActivity activity) { return activity.procesosMacrotramitesJSON; }
    public static void setProcesosMacrotramitesJson(NotificacionesActivity activity, JSONObject json) { activity.procesosMacrotramitesJSON = json; }
    public static JSONObject getProcesosTramitesJson(NotificacionesActivity activity) { return activity.procesosTramitesJSON; }
    public static void setProcesosTramitesJson(NotificacionesActivity activity, JSONObject json) { activity.procesosTramitesJSON = json; }
    public static JSONObject getPushTramitesJson(NotificacionesActivity activity) { return activity.pushTramitesJSON; }
    public static void setPushTramitesJson(NotificacionesActivity activity, JSONObject json) { activity.pushTramitesJSON = json; }
    public static JSONObject getPushMacrotramitesJson(NotificacionesActivity activity) { return activity.pushMacrotramitesJSON; }
    public static void setPushMacrotramitesJson(NotificacionesActivity activity, JSONObject json) { activity.pushMacrotramitesJSON = json; }

    public static SwitchButton getTramCorreoSwitch(NotificacionesActivity activity) { return activity.swNotificaTramCorreo; }
    public static SwitchButton getTram1CorreoSwitch(NotificacionesActivity activity) { return activity.swTram1Correo; }
    public static SwitchButton getTram2CorreoSwitch(NotificacionesActivity activity) { return activity.swTram2Correo; }
    public static SwitchButton getTram3CorreoSwitch(NotificacionesActivity activity) { return activity.swTram3Correo; }
    public static SwitchButton getTram4CorreoSwitch(NotificacionesActivity activity) { return activity.swTram4Correo; }
    public static SwitchButton getMacroCorreoSwitch(NotificacionesActivity activity) { return activity.swNotificaMacroCorreo; }
    public static SwitchButton getMacro1CorreoSwitch(NotificacionesActivity activity) { return activity.swMacro1Correo; }
    public static SwitchButton getMacro2CorreoSwitch(NotificacionesActivity activity) { return activity.swMacro2Correo; }
    public static SwitchButton getMacro3CorreoSwitch(NotificacionesActivity activity) { return activity.swMacro3Correo; }
    public static SwitchButton getMacro4CorreoSwitch(NotificacionesActivity activity) { return activity.swMacro4Correo; }
    public static SwitchButton getTramCmtSwitch(NotificacionesActivity activity) { return activity.swNotificaTramCMT; }
    public static SwitchButton getTram1CmtSwitch(NotificacionesActivity activity) { return activity.swTram1CMT; }
    public static SwitchButton getTram2CmtSwitch(NotificacionesActivity activity) { return activity.swTram2CMT; }
    public static SwitchButton getTram3CmtSwitch(NotificacionesActivity activity) { return activity.swTram3CMT; }
    public static SwitchButton getTram4CmtSwitch(NotificacionesActivity activity) { return activity.swTram4CMT; }
    public static SwitchButton getMacroCmtSwitch(NotificacionesActivity activity) { return activity.swNotificaMacroCMT; }
    public static SwitchButton getMacro1CmtSwitch(NotificacionesActivity activity) { return activity.swMacro1CMT; }
    public static SwitchButton getMacro2CmtSwitch(NotificacionesActivity activity) { return activity.swMacro2CMT; }
    public static SwitchButton getMacro3CmtSwitch(NotificacionesActivity activity) { return activity.swMacro3CMT; }
    public static SwitchButton getMacro4CmtSwitch(NotificacionesActivity activity) { return activity.swMacro4CMT; }
    public static SwitchButton getCommentsSwitch(NotificacionesActivity activity) { return activity.swNotificaComentarios; }

    public static LinearLayout getTramCorreoLayout(NotificacionesActivity activity) { return activity.loTramCorreo; }
    public static LinearLayout getMacroCorreoLayout(NotificacionesActivity activity) { return activity.loMacroTramCorreo; }
    public static LinearLayout getTramCmtLayout(NotificacionesActivity activity) { return activity.loTramCMT; }
    public static LinearLayout getMacroTramCmtLayout(NotificacionesActivity activity) { return activity.loMacroTramCMT; }

    /**
     * Static wrapper so a callback holding only the activity, such as the one given to
     * saveInBackground, can start the duplicate cleanup.
     */
    public static void deleteDuplicateInstallations(NotificacionesActivity activity, String imei, String objectId) { activity.deleteDuplicateInstallations(imei, objectId); }

    public boolean isValidEmail(String str) {
        String expression = "^[a-zA-Z0-9.!#$%&'*+/=?^_`{|}~-]+@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\])|(([a-zA-Z\\-0-9]+\\.)+[a-zA-Z]{2,}))$";
        return Pattern.compile(expression).matcher(str).matches();
    }

    /**
     * Sends one request on the calling thread and returns only after every matching installation
     * has been deleted one by one. Any JSON, URL or I/O error is printed and ends the cleanup
     * early.
     */
    public final void deleteDuplicateInstallations(String imei, final String objectId){
        HttpURLConnection connection = null;
        final Environment env = Environment.PROD;
        final JSONObject config = AppBase.serviceHelper.config.getEnvironmentConfig(env);
        try {
            // The where clause is URL-encoded while it still holds the placeholders. Since those
            // contain only letters, encoding leaves them intact and the later replace calls find
            // them, but the IMEI and objectId inserted afterwards are not encoded. The query
            // selects installations whose IMEI matches the given IMEI used as a regex, and whose
            // objectId differs from the one passed in.
            String url = "URLPATH/installations?where=" + java.net.URLEncoder.encode("{\"IMEI\":{\"$regex\":\"IMEIPATH\"},\"objectId\":{\"$ne\":\"OBJECTIDPATH\"}}", "UTF-8");
            url = url.replace("URLPATH", config.getJSONObject("Notificaciones").getString("URL"));
            url = url.replace("IMEIPATH", imei);
            url = url.replace("OBJECTIDPATH", objectId);
            java.net.URL requestUrl = new java.net.URL(url);
            connection = (HttpURLConnection) requestUrl.openConnection();

            // Both header names and header values come from the Notificaciones object of the
            // environment config. The second header carries the current installation's id.
            connection.setRequestProperty(config.getJSONObject("Notificaciones").getString("APPK"), config.getJSONObject("Notificaciones").getString("APP"));
            connection.setRequestProperty(config.getJSONObject("Notificaciones").getString("INSTALLATIONK"), ParseInstallation.getCurrentInstallation().getInstallationId());
            connection.setRequestProperty("Content-Type", "application/json");

            int responseCode = connection.getResponseCode();

            String response = null;
            // Only HTTP 200 is read. Any other status leaves response null, so nothing is deleted.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                response = readResponse(connection.getInputStream());
            }
            if (response != null) {
                JSONObject inst = new JSONObject(response);
                // Each element of results must have an objectId string, or a JSONException stops
                // the loop partway, leaving earlier deletions done and later ones skipped.
                if(inst.has("results")){
                    JSONArray dups = inst.getJSONArray("results");
                    for(int i = 0; i < dups.length(); i++){
                        deleteInstallation(dups.getJSONObject(i).getString("objectId"), config);
                    }
                }
            }

        } catch (JSONException je){
            je.printStackTrace();
        }catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Joins all lines with the line breaks removed, so "{\n\"a\":1\n}" becomes "{\"a\":1}", which
     * still parses as JSON. If reading fails partway, the text read so far is returned, and the
     * reader is closed in every case.
     */
    public final String readResponse(InputStream inputStream){
        StringBuffer buffer = new StringBuffer();
        BufferedReader reader = null;
        String line = "";
        try {
            reader = new BufferedReader(new InputStreamReader(inputStream));
            while ((line = reader.readLine()) != null) {
                buffer.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            if (reader != null)
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
        return buffer.toString();
    }

    /**
     * Issues a DELETE to URL/installations/<objectId> with the same two configured headers as the
     * query, a 5 s connect timeout and a 6 s read timeout. The output stream is opened and flushed
     * with no body written. Every exception is printed rather than thrown, so the caller cannot
     * tell whether a deletion succeeded.
     */
    public final void deleteInstallation(String objectId, JSONObject config){
        HttpURLConnection connection = null;
        OutputStream outputStream = null;
        BufferedReader in = null;
        StringBuffer buffer = null;
        try {
            String url = "URLPATH/installations/OBJECTIDPATH";
            url = url.replace("URLPATH", config.getJSONObject("Notificaciones").getString("URL"));
            url = url.replace("OBJECTIDPATH", objectId);
            java.net.URL requestUrl = new java.net.URL(url);
            connection = (HttpURLConnection) requestUrl.openConnection();

            connection.setRequestProperty(config.getJSONObject("Notificaciones").getString("APPK"), config.getJSONObject("Notificaciones").getString("APP"));
            connection.setRequestProperty(config.getJSONObject("Notificaciones").getString("INSTALLATIONK"), ParseInstallation.getCurrentInstallation().getInstallationId());
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestMethod("DELETE");
            connection.setRequestProperty("charset", "utf-8");
            connection.setDoOutput(true);

            connection.setConnectTimeout(5000);
            connection.setReadTimeout(6000);

            outputStream = connection.getOutputStream();
            outputStream.flush();
            int code = connection.getResponseCode();
            // For status 400 and above the body comes from getErrorStream, because getInputStream
            // throws IOException for those codes.
            if (code >= 400) {
                in = new BufferedReader(new InputStreamReader(connection.getErrorStream()));
            }else{
                in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            }
            buffer = new StringBuffer(1024);
            String line = "";
            while((line = in.readLine()) != null) {
                buffer.append(line);
            }

            in.close();

            new JSONObject(buffer.toString());
        } catch (Exception e) {
            e.printStackTrace();

        }finally {
            try {
                // Runs on success and on failure, so the output stream is closed and the
                // connection released whichever way the request ended.
                if(outputStream != null) outputStream.close();
                if(connection != null) connection.disconnect();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Turns the push payload into popup data and hands the display to the main thread. If parsing
     * fails, idGlobal stays "" and isMacrotramite stays false. dataJSON stays null when the nested
     * data field is missing or unreadable, but is already set when only its inner fields are
     * missing.
     */
    @Override
    public void onResult(RemoteMessage pushMessage){
        // The data map is wrapped as a JSONObject. It is expected to look like
        // {"data":"{\"idGlobal\":\"7\",\"isMacrotramite\":true}"}, meaning the inner status
        // travels as a JSON string that is parsed a second time.
        final JSONObject notificacion = new JSONObject(pushMessage.getData());
        String idGlobal = "";
        Boolean isMacrotramite = false;
        JSONObject dataJSON = null;
        try{
            // Datos del Estatus
            String data = notificacion.getString("data");
            dataJSON = new JSONObject(data);

            // Los datos que contiene el Estatus
            idGlobal = dataJSON.getString("idGlobal");
            // org.json's getBoolean accepts a real boolean or the strings "true" and "false" in
            // any case. Any other value throws and falls into the catch.
            isMacrotramite = dataJSON.getBoolean("isMacrotramite");

        }catch (JSONException e) {
            e.printStackTrace();
        }

        LayoutInflater layoutInflater = (LayoutInflater)getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with a null parent, so its root layout parameters are ignored.
        // The PopupWindow sets the size instead: full width, height wrapped to the content.
        View popupView = layoutInflater.inflate(R.layout.custom_toast, null);
        final PopupWindow popupWindow = new PopupWindow(
                popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // Posting to the main looper makes NotifPopupRunnable run on the UI thread whatever thread
        // delivered the push. It receives this activity, the view, the parsed data and the window
        // it is to show.
        new Handler(Looper.getMainLooper()).post(
                new NotifPopupRunnable(this, popupView,
                        dataJSON,
                        idGlobal,
                        isMacrotramite,
                        popupWindow));
    }
}
