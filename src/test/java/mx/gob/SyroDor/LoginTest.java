package mx.gob.SyroDor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gobmx.SyroDor.R;

import io.realm.Realm;
import app.enums.Environment;
import app.gateway.AccessRequestTransaction;
import app.gateway.ServiceHelper;
import app.models.ProcessRequest;
import app.request.RequestExecutor;
import app.request.Response;
import mx.gob.SyroDor.Activity.DashboardActivity;
import mx.gob.SyroDor.Activity.InitActivity;
import mx.gob.SyroDor.Activity.PinActivity;
import mx.gob.SyroDor.Activity.QRActivity;
import mx.gob.SyroDor.Activity.TutorialActivity;
import mx.gob.SyroDor.Activity.TyCActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** QR scan, PIN linking, terms, tutorial and logout, driven from the dashboard as the app runs them. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestBase {

    private static final String LOGGED_OUT_TEXT = "Mis trámites\nIniciar Sesión";

    /** The activity the given one started for a result, with the intent that started it. */
    private static <T extends Activity> T startedBy(Activity from, Class<T> type, Intent[] started) {
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(type.getName(), intent.getComponent().getClassName());
        started[0] = intent;
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands the result of a finished activity back to the one that started it with the given intent. */
    private static void giveBack(Activity child, Activity parent, Intent started) {
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    private static void type(PinActivity pin, String digits) {
        int[] keys = {R.id.t9_key_0, R.id.t9_key_1, R.id.t9_key_2, R.id.t9_key_3, R.id.t9_key_4,
                R.id.t9_key_5, R.id.t9_key_6, R.id.t9_key_7, R.id.t9_key_8, R.id.t9_key_9};
        for (char c : digits.toCharArray())
            pin.findViewById(keys[c - '0']).performClick();
    }

    private static boolean dotsHidden(PinActivity pin) {
        int[] dots = {R.id.pin1, R.id.pin2, R.id.pin3, R.id.pin4, R.id.pin5, R.id.pin6};
        for (int dot : dots)
            if (pin.findViewById(dot).getVisibility() != View.INVISIBLE)
                return false;
        return true;
    }

    private static String tramiteButtonText(DashboardActivity dashboard) {
        return ((TextView) dashboard.findViewById(R.id.tramiteButton)).getText().toString();
    }

    private JSONObject device(int id) throws Exception {
        JSONArray devices = server.state().getJSONArray("ciudadanos").getJSONObject(0).getJSONArray("dispositivos");
        for (int i = 0; i < devices.length(); i++)
            if (devices.getJSONObject(i).getInt("idDispositivo") == id)
                return devices.getJSONObject(i);
        return null;
    }

    /** The login chain up to the terms dialog: dashboard, QR scan, the right PIN. */
    private final Intent[] qrIntent = new Intent[1], pinIntent = new Intent[1], tycIntent = new Intent[1];
    private DashboardActivity dashboard;
    private QRActivity qr;
    private PinActivity pin;

    private void scanQr() {
        dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        assertEquals(LOGGED_OUT_TEXT, tramiteButtonText(dashboard));
        dashboard.findViewById(R.id.tramiteButton).performClick();
        qr = startedBy(dashboard, QRActivity.class, qrIntent);
        assertTrue(qr.mQrReader.decode(QR));
        pin = startedBy(qr, PinActivity.class, pinIntent);
    }

    private TyCActivity linkToTerms() {
        scanQr();
        type(pin, PIN);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog terms = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Debe aceptar los términos y condiciones antes de continuar", shadowOf(terms).getMessage().toString());
        terms.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return startedBy(pin, TyCActivity.class, tycIntent);
    }

    /** Hands the terms screen's result down the chain TyC → Pin → QR → dashboard. */
    private void finishChain(TyCActivity tyc) {
        giveBack(tyc, pin, tycIntent[0]);
        giveBack(pin, qr, pinIntent[0]);
        giveBack(qr, dashboard, qrIntent[0]);
    }

    @Test
    public void aValidQrOpensThePinScreenAndAnInvalidOneIsRefused() {
        dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.findViewById(R.id.tramiteButton).performClick();
        QRActivity qr = startedBy(dashboard, QRActivity.class, qrIntent);

        assertTrue(qr.mQrReader.decode("https://www.gob.mx/tramites"));
        assertEquals("¡QR Inválido!\nFavor de introducir un QR válido.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(qr).getNextStartedActivityForResult());
        assertFalse("scanning pauses after an invalid code", qr.mQrReader.decode(QR));

        waitFor(() -> qr.mQrReader.decode(QR));   // scanning resumes after the delay
        Intent pinIntent = shadowOf(qr).getNextStartedActivityForResult().intent;
        assertEquals(PinActivity.class.getName(), pinIntent.getComponent().getClassName());
        assertEquals(CORREO, pinIntent.getStringExtra("Correo"));
        assertEquals(NOMBRE, pinIntent.getStringExtra("Nombre"));
        assertEquals("SYRODOR-QR-7F3A2C", pinIntent.getStringExtra("StringQr"));

        PinActivity pin = Robolectric.buildActivity(PinActivity.class, pinIntent).setup().get();
        assertEquals(NOMBRE, ((TextView) pin.findViewById(R.id.nombreUsuario)).getText().toString());
        assertEquals("MA", ((TextView) pin.findViewById(R.id.siglasUsuario)).getText().toString());
    }

    @Test
    public void aWrongPinIsRefusedAndTheRightOneLinksTheDevice() throws Exception {
        scanQr();
        type(pin, "111111");
        waitFor(() -> "El PIN es incorrecto, favor de verificar".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dotsHidden(pin));
        assertTrue(pin.pinDigits.isEmpty());
        assertTrue(device(1).getBoolean("vinculado"));

        type(pin, "4829");
        assertEquals(View.VISIBLE, pin.findViewById(R.id.pin4).getVisibility());
        pin.findViewById(R.id.t9_key_backspace).performClick();   // "Borrar" clears every digit
        assertTrue(dotsHidden(pin));
        type(pin, PIN);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertFalse(pin.isFinishing());
        assertFalse(device(1).getBoolean("vinculado"));
        assertTrue(device(2).getBoolean("vinculado"));
        assertFalse(device(2).getBoolean("terminosFirmados"));
        assertEquals(CORREO, ServiceHelper.findOnServerEntity().getEmail());
    }

    @Test
    public void aFirstAccessSignsTheTermsAndEndsInTheLoggedInDashboardWithTheTutorial() throws Exception {
        TyCActivity tyc = linkToTerms();
        tyc.findViewById(R.id.button_tycactive_aceptar).performClick();
        waitFor(tyc::isFinishing);
        assertEquals(1111, shadowOf(tyc).getResultCode());
        assertTrue(device(2).getBoolean("terminosFirmados"));

        finishChain(tyc);
        assertEquals(1111, shadowOf(pin).getResultCode());
        assertEquals(1111, shadowOf(qr).getResultCode());
        assertEquals("¡Bienvenido!", ShadowToast.getTextOfLatestToast());
        assertEquals("MARIA LOPEZ HERNANDEZ", ((TextView) dashboard.findViewById(R.id.textView_nombre)).getText().toString());
        assertEquals("Mis trámites", tramiteButtonText(dashboard));
        waitFor(() -> "4".equals(((TextView) dashboard.findViewById(R.id.toolbar_textview_avisosdashboard)).getText().toString()));
        waitFor(() -> dashboard.tramitesFragment.getView() != null   // the trámites tab: the 17 active ones, in two pages
                && ((ViewGroup) dashboard.tramitesFragment.getView().findViewById(R.id.rvTramites)).getChildCount() == 17);

        Intent[] tutorialIntent = new Intent[1];
        TutorialActivity tutorial = startedBy(dashboard, TutorialActivity.class, tutorialIntent);
        ViewGroup pager = tutorial.findViewById(R.id.pager);
        assertEquals(5, pager.getChildCount());
        ImageView first = ((ViewGroup) tutorial.mPager.getChildAt(0)).findViewById(R.id.imgTutorial);
        assertEquals(R.drawable.imagen_tutorial1, shadowOf(first.getDrawable()).getCreatedFromResId());
        tutorial.findViewById(R.id.txtCerrar).performClick();
        assertTrue(tutorial.isFinishing());
        assertFalse(tutorial.getSharedPreferences("DataDefaul", 0).getBoolean("ShowTutorial", true));
    }

    /** The phone of device 1 (its IMEI) links again: its terms stand, so the PIN screen ends with 1111 at once. */
    @Test
    public void aPhoneThatSignedTheTermsBeforeGoesStraightIn() throws Exception {
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
                .setDeviceId(device(1).getString("idCode"));
        scanQr();
        type(pin, PIN);
        waitFor(pin::isFinishing);
        assertEquals(1111, shadowOf(pin).getResultCode());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(4, device(1).getInt("numAccesos"));
        assertEquals(1, ServiceHelper.findAccessedEntity().getDeviceId());
    }

    /** The access request after a synchronization while no person is stored locally: the answer comes back all the same. */
    @Test
    public void anAccessRequestWithNoPersonStoredLocallyStillAnswers() throws Exception {
        Response sync = new Response();
        sync.body = new JSONObject().put("idDispositivo", 1).put("token", device(1).getString("token"));
        Response[] responses = new Response[1];
        Realm.getDefaultInstance().executeTransaction(new AccessRequestTransaction(null, sync, new RequestExecutor(ServiceHelper.config),
                new ProcessRequest[]{new ProcessRequest(Environment.PROD, null, new JSONObject())}, responses));
        assertEquals(0, responses[0].code);
        assertEquals(4, device(1).getInt("numAccesos"));
    }

    @Test
    public void rejectingTheTermsLeavesTheDashboardLoggedOut() throws Exception {
        TyCActivity tyc = linkToTerms();
        tyc.findViewById(R.id.button_tycactive_cancelar).performClick();
        waitFor(tyc::isFinishing);
        assertEquals(1234, shadowOf(tyc).getResultCode());
        assertNull(ServiceHelper.findFirstEntity());

        finishChain(tyc);
        assertEquals(1234, shadowOf(qr).getResultCode());
        assertEquals(LOGGED_OUT_TEXT, tramiteButtonText(dashboard));
        assertFalse(device(2).getBoolean("terminosFirmados"));
    }

    @Test
    public void logoutFromTheDrawerUnlinksTheDevice() throws Exception {
        logIn();
        dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        assertEquals("Mis trámites", tramiteButtonText(dashboard));

        ArrayList<View> rows = new ArrayList<>();
        dashboard.findViewById(R.id.nav_viewdashboard).findViewsWithText(rows, "Cerrar sesión", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, rows.size());
        rows.get(0).performClick();

        waitFor(() -> LOGGED_OUT_TEXT.equals(tramiteButtonText(dashboard)));
        assertFalse(device(1).getBoolean("vinculado"));
        assertNull(ServiceHelper.findFirstEntity());
    }

    @Test
    public void initActivityLeadsItsLoginButtonToTheQrScanner() {
        InitActivity init = Robolectric.buildActivity(InitActivity.class).setup().get();
        init.findViewById(R.id.LoginButton).performClick();
        startedBy(init, QRActivity.class, qrIntent);
    }

    /** The device unlinked by another means: the next answer of the server ends the session on the dashboard. */
    @Test
    public void theSessionEndsWhenTheServerUnlinksTheDevice() throws Exception {
        logIn();
        dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        HttpURLConnection unlink = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/api/desvincularDispositivo").openConnection();
        unlink.setDoOutput(true);
        unlink.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        unlink.getOutputStream().write(new JSONObject().put("usuario", CORREO).put("idDispositivo", 1).toString().getBytes(StandardCharsets.UTF_8));
        assertEquals(200, unlink.getResponseCode());

        dashboard.findViewById(R.id.tramiteButton).performClick();   // "Mis trámites" asks the server for the list
        waitFor(() -> LOGGED_OUT_TEXT.equals(tramiteButtonText(dashboard)));
        assertNull(ServiceHelper.findFirstEntity());
    }

    @Test
    public void aPermissionRevokedWhileAwayEndsTheSession() {
        logIn();
        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class).setup();
        dashboard = controller.get();
        controller.pause();
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        controller.resume();
        waitFor(() -> LOGGED_OUT_TEXT.equals(tramiteButtonText(dashboard)));
        assertNull(ServiceHelper.findFirstEntity());
    }
}
