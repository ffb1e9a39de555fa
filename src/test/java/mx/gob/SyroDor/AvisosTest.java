package mx.gob.SyroDor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.gobmx.SyroDor.R;
import com.parse.ParseInstallation;

import app.enums.Environment;
import app.gateway.ServiceHelper;
import me.xiaopan.switchbutton.SwitchButton;
import mx.gob.SyroDor.Activity.AvisosActivity;
import mx.gob.SyroDor.Activity.DashboardActivity;
import mx.gob.SyroDor.Activity.DetalleActivity;
import mx.gob.SyroDor.Activity.NotificacionesActivity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The unread avisos, the notification settings and the Parse installation. */
@RunWith(RobolectricTestRunner.class)
public class AvisosTest extends AppTestBase {

    private static final String IMEI = "356938035643809";

    private DashboardActivity dashboard;

    /** The dashboard's bell: NOTIFICACIONES_NO_LEIDAS, then AvisosActivity with the unread avisos it got. */
    private AvisosActivity openAvisos() {
        dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.findViewById(R.id.toolbar_imagebutton_belldashboard).performClick();
        final Intent[] next = {null};
        waitFor(() -> (next[0] = shadowOf(dashboard).getNextStartedActivity()) != null);
        assertEquals(AvisosActivity.class.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(AvisosActivity.class, next[0]).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The server's unread avisos, all trámites. */
    private int unread() throws Exception {
        JSONArray tramites = server.state().getJSONArray("tramites");
        int count = 0;
        for (int i = 0; i < tramites.length(); i++) {
            JSONArray n = tramites.getJSONObject(i).getJSONArray("notificaciones");
            for (int j = 0; j < n.length(); j++)
                if (!n.getJSONObject(j).getBoolean("leida"))
                    count++;
        }
        return count;
    }

    @Test
    public void avisosListedAndOneOpenedIsMarkedRead() throws Exception {
        logIn();
        AvisosActivity activity = openAvisos();
        RecyclerView list = activity.findViewById(R.id.avisos_no_leidos);
        assertEquals(4, list.getChildCount());
        assertEquals(4, ServiceHelper.getNotificationCount());
        assertEquals("4", text(dashboard.getWindow().getDecorView(), R.id.toolbar_textview_avisosdashboard)); // the bell's count
        View first = list.getChildAt(0); // newest first: aviso 3 of GMX-1001
        assertEquals("Agenda tu cita para toma de fotografía", text(first, R.id.aviso));
        assertEquals("EXPEDICIÓN DE PASAPORTE ORDINARIO", text(first, R.id.nombreTramite));
        assertEquals("En proceso", text(first, R.id.estatus_aviso));

        first.performClick();
        waitFor(() -> list.getChildCount() == 3);
        assertEquals(3, unread());
        assertEquals(3, ServiceHelper.getNotificationCount());
        assertEquals("Notificado", ShadowToast.getTextOfLatestToast());
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetalleActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("GMX-1001", detail.getStringExtra("idGlobal"));
        assertEquals(1001, detail.getIntExtra("idTramite", 0));
    }

    @Test
    public void avisoReadOnAnotherDeviceAndPullToRefresh() throws Exception {
        logIn();
        AvisosActivity activity = openAvisos();
        RecyclerView list = activity.findViewById(R.id.avisos_no_leidos);
        // another device reads the newest aviso (3 of GMX-1001)
        final boolean[] done = {false};
        ServiceHelper.updateStatus(Environment.PROD, "GMX-1001", 1, "3", r -> done[0] = true);
        waitFor(() -> done[0]);

        list.getChildAt(0).performClick();
        waitFor(() -> list.getChildCount() == 3);
        assertEquals("Se ha notificado el aviso previamente desde otro dispositivo", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity()); // no detail to open
        assertEquals(3, ServiceHelper.getNotificationCount());

        // another device reads aviso 6; pulling the list down asks the server again
        done[0] = false;
        ServiceHelper.updateStatus(Environment.PROD, "GMX-1012", 1, "6", r -> done[0] = true);
        waitFor(() -> done[0]);
        activity.onRefresh();
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("Uno de los trámites de tu apertura de empresa ha concluido", text(list.getChildAt(1), R.id.aviso));
    }

    @Test
    public void menuMarksAllAvisosRead() throws Exception {
        logIn();
        AvisosActivity activity = openAvisos();
        shadowOf(activity).clickMenuItem(R.id.notificarTodos);
        waitFor(activity::isFinishing);
        assertEquals(0, unread());
        assertEquals(2020, shadowOf(activity).getResultCode());
        assertEquals("¡Se han notificado todos los avisos satisfactoriamente!", ShadowToast.getTextOfLatestToast());

        // with none left the bell says so
        dashboard.findViewById(R.id.toolbar_imagebutton_belldashboard).performClick();
        waitFor(() -> "No hay avisos sin notificar".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(dashboard).getNextStartedActivity());
    }

    /** The Up button only goes back: no "Notificando avisos" dialog, no request that marks all avisos read. */
    @Test
    public void upGoesBackWithoutMarkingAvisosRead() throws Exception {
        logIn();
        AvisosActivity activity = openAvisos();
        int before = unread();
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
        assertEquals(null, activity.progressDialog);
        assertEquals(before, unread());
    }

    private NotificacionesActivity openSettings() {
        NotificacionesActivity activity = Robolectric.buildActivity(NotificacionesActivity.class).setup().get();
        waitFor(() -> activity.txtCorreo.getText().length() > 0);
        return activity;
    }

    private static boolean on(NotificacionesActivity activity, int id) {
        return ((SwitchButton) activity.findViewById(id)).isChecked();
    }

    @Test
    public void settingsLoadedChangedAndSaved() throws Exception {
        logIn();
        NotificacionesActivity activity = openSettings();
        assertEquals(CORREO, activity.txtCorreo.getText().toString());
        // procesosTramites {iniciado false, recibido true, procesoX true, terminado true}; switches 1..4 = recibido, iniciado, procesoX, terminado
        assertTrue(on(activity, R.id.swNotificaTramCorreo));
        assertTrue(on(activity, R.id.swTram1Correo));
        assertFalse(on(activity, R.id.swTram2Correo));
        assertTrue(on(activity, R.id.swTram4Correo));
        // pushNotificationsMacrotramites all false: the master is off and its group hidden
        assertFalse(on(activity, R.id.swNotificaMacroCMT));
        assertEquals(View.GONE, activity.findViewById(R.id.loMacroTramCMT).getVisibility());
        assertTrue(on(activity, R.id.swNotificaTramCMT));

        // the master switch shows its group; one of its processes chosen; one process of the trámites e-mails dropped
        ((SwitchButton) activity.findViewById(R.id.swNotificaMacroCMT)).setChecked(true);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loMacroTramCMT).getVisibility());
        ((SwitchButton) activity.findViewById(R.id.swMacro2CMT)).setChecked(true);
        ((SwitchButton) activity.findViewById(R.id.swTram4Correo)).setChecked(false);
        activity.txtCorreo.setText("maria.nueva@example.com");
        activity.findViewById(R.id.button_actualizar).performClick();
        waitFor(activity::isFinishing);
        assertEquals("Se ha guardado la configuración exitosamente.", ShadowToast.getTextOfLatestToast());

        JSONObject saved = server.state().getJSONArray("ciudadanos").getJSONObject(0).getJSONObject("configuracion");
        assertEquals("maria.nueva@example.com", saved.getJSONObject("ciudadano").getString("correoElectronico"));
        assertFalse(saved.getJSONObject("procesosTramites").getBoolean("terminado"));
        assertTrue(saved.getJSONObject("procesosTramites").getBoolean("recibido"));
        assertTrue(saved.getJSONObject("pushNotificationsMacrotramites").getBoolean("iniciado"));
        assertFalse(saved.getJSONObject("pushNotificationsMacrotramites").getBoolean("recibido"));
        assertTrue(saved.getJSONObject("pushNotificationsTramites").getBoolean("terminado"));
        assertEquals(saved.getJSONObject("procesosMacrotramites").toString(),
                new JSONObject("{\"iniciado\":true,\"recibido\":true,\"procesoX\":false,\"terminado\":true}").toString());
    }

    @Test
    public void badEmailIsRefused() throws Exception {
        logIn();
        NotificacionesActivity activity = openSettings();
        String before = server.state().getJSONArray("ciudadanos").getJSONObject(0).getJSONObject("configuracion").toString();
        activity.txtCorreo.setText("maria.lopez@example");
        activity.findViewById(R.id.button_actualizar).performClick();
        assertEquals("No es un correo válido, favor de ingresarlo nuevamente.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals(before, server.state().getJSONArray("ciudadanos").getJSONObject(0).getJSONObject("configuracion").toString());
    }

    @Test
    public void installationSavedAndItsDuplicateDeleted() throws Exception {
        logIn();
        // this device: its IMEI, and the FCM token that parse-fcm registers on the installation
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(IMEI);
        tokenRefresh();
        // an installation left by an earlier install of the app on this device
        String old = postInstallation(new JSONObject().put("IMEI", IMEI).put("deviceType", "android"));

        NotificacionesActivity activity = openSettings();
        activity.findViewById(R.id.button_actualizar).performClick();
        waitFor(() -> {
            try {
                JSONArray all = server.state().getJSONArray("installations");
                return all.length() == 1 && !all.getJSONObject(0).getString("objectId").equals(old);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        JSONObject saved = server.state().getJSONArray("installations").getJSONObject(0);
        assertEquals(ParseInstallation.getCurrentInstallation().getObjectId(), saved.getString("objectId"));
        assertEquals(IMEI, saved.getString("IMEI"));
        assertEquals("PROD", saved.getString("Ambiente"));
        assertEquals("[\"DEFAULT\",\"DEFAULT_ANDROID\",\"" + ServiceHelper.findAccessedEntity().getChannel() + "\"]",
                saved.getJSONArray("channels").toString());
    }

    /** The stand-in refuses the duplicate lookup (this installation is not saved there): the cleanup ends without a crash and deletes nothing. */
    @Test
    public void refusedDuplicateLookupDoesNotCrash() throws Exception {
        logIn();
        String old = postInstallation(new JSONObject().put("IMEI", IMEI).put("deviceType", "android"));
        NotificacionesActivity activity = openSettings();
        NotificacionesActivity.deleteDuplicateInstallations(activity, IMEI, "none");
        assertEquals(old, server.state().getJSONArray("installations").getJSONObject(0).getString("objectId"));
    }

    private static String postInstallation(JSONObject fields) throws Exception {
        JSONObject parse = new JSONObject(new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("src/main/assets/config.json")),
                StandardCharsets.UTF_8)).getJSONObject("Ambientes").getJSONObject("PROD").getJSONObject("Notificaciones");
        HttpURLConnection c = (HttpURLConnection) new URL(parse.getString("URL") + "/installations").openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty(parse.getString("APPK"), parse.getString("APP"));
        c.setRequestProperty("Content-Type", "application/json");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(fields.toString().getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(201, c.getResponseCode());
        return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getString("objectId");
    }
}
