package mx.gob.SyroDor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.gobmx.SyroDor.R;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import app.gateway.ServiceHelper;
import mx.gob.SyroDor.Activity.ArchivarTramiteActivity;
import mx.gob.SyroDor.Activity.DashboardActivity;
import mx.gob.SyroDor.Activity.DetalleActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The citizen's trámites in the dashboard, paging, tags, the tag filter, archive and the archived list. */
@RunWith(RobolectricTestRunner.class)
public class TramitesTest extends AppTestBase {

    // names of the data file's trámites
    static final String T1001 = "Expedición de pasaporte ordinario";
    static final String T1002 = "Inscripción en el RFC de personas físicas";
    static final String T1003 = "Constancia de semanas cotizadas";
    static final String T1007 = "Devolución de saldo a favor del ISR";
    static final String T1017 = "Expedición de placas de servicio federal";
    static final String T1019 = "Declaración anual de personas físicas";

    DashboardActivity dashboard;

    /** Logged in, the dashboard's "Mis trámites" tab pressed: the list of both pages of BUSCAR. */
    void openList() {
        logIn();
        dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.findViewById(R.id.tramiteButton).performClick();
        waitFor(() -> names().size() == 17);
    }

    ViewGroup list() {
        return (ViewGroup) dashboard.findViewById(R.id.rvTramites);
    }

    List<String> names() {
        List<String> names = new ArrayList<>();
        ViewGroup list = list();
        for (int i = 0; list != null && i < list.getChildCount(); i++)
            names.add(text(list.getChildAt(i), R.id.nombreTramite));
        return names;
    }

    View row(String name) {
        ViewGroup list = list();
        for (int i = 0; i < list.getChildCount(); i++)
            if (name.equals(text(list.getChildAt(i), R.id.nombreTramite)))
                return list.getChildAt(i);
        return null;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The chip texts of a row's tags. */
    List<String> tags(String name) {
        ViewGroup flow = (ViewGroup) row(name).findViewById(R.id.flowLayoutTags);
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < flow.getChildCount(); i++)
            tags.add(((TextView) flow.getChildAt(i)).getText().toString());
        return tags;
    }

    static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
            return (TextView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }

    static AlertDialog latestAlert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("an alert dialog is showing", dialog instanceof AlertDialog && dialog.isShowing());
        return (AlertDialog) dialog;
    }

    JSONObject serverTramite(int id) throws JSONException {
        JSONArray tramites = server.state().getJSONArray("tramites");
        for (int i = 0; i < tramites.length(); i++)
            if (tramites.getJSONObject(i).getInt("id") == id)
                return tramites.getJSONObject(i);
        return null;
    }

    List<String> serverTags(int id) throws JSONException {
        JSONArray tags = serverTramite(id).getJSONArray("tags");
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < tags.length(); i++)
            texts.add(tags.getJSONObject(i).getString("descripcion"));
        return texts;
    }

    /** Opens the row's add-tag dialog, types the tag and accepts. */
    void addTag(String name, String tag) {
        row(name).findViewById(R.id.agregarTag).performClick();
        AlertDialog dialog = latestAlert();
        ((AutoCompleteTextView) dialog.findViewById(R.id.tags_list)).setText(tag);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listShowsTheCitizensTramitesAndTheNextPage() throws Exception {
        for (int idTag = 3; idTag <= 6; idTag++) // no tagged trámite on page 1: the chips come with page 2
            otherMedium("eliminarTag", new JSONObject().put("idTag", idTag));
        openList();
        assertTrue(findText(dashboard.findViewById(R.id.flowLayoutBusquedaTags), "viaje").isShown());
        List<String> names = names();
        // page 1 newest first (1017 … 1003), then page 2 (1002, 1001)
        assertEquals(T1017, names.get(0));
        assertEquals(T1003, names.get(14));
        assertEquals(T1002, names.get(15));
        assertEquals(T1001, names.get(16));
        View first = row(T1017);
        assertEquals("SECRETARÍA DE COMUNICACIONES Y TRANSPORTES", text(first, R.id.institucion));
        assertEquals("Rechazado", text(first, R.id.estatusTramite));
        assertEquals("TERMINADO - ACEPTADO", text(row(T1003), R.id.estatusTramite));
        // archive only on finished trámites; 2 unread avisos on 1001
        assertEquals(View.VISIBLE, row(T1003).findViewById(R.id.archivarTramite).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.archivarTramite).getVisibility());
        assertEquals("2", text(row(T1001), R.id.avisostramites));
        assertEquals(View.GONE, dashboard.findViewById(R.id.imgBandejaVacia).getVisibility());
    }

    @Test
    public void addTagShowsOnTheRowAndAnEmptyOneIsRefused() throws Exception {
        openList();
        addTag(T1003, "");
        assertEquals("No se puede agregar un tag vacio", ShadowToast.getTextOfLatestToast());
        assertTrue(serverTags(1003).isEmpty());

        addTag(T1003, "semanas");
        waitFor(() -> tags(T1003).contains(" x semanas"));
        assertEquals(List.of("semanas"), serverTags(1003));
        assertEquals(View.GONE, row(T1003).findViewById(R.id.noTags).getVisibility());
    }

    @Test
    public void deleteTagAfterConfirming() throws Exception {
        openList();
        findText(row(T1001), " x viaje").performClick();
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> tags(T1001).isEmpty());
        assertTrue(serverTags(1001).isEmpty());
        assertEquals(View.VISIBLE, row(T1001).findViewById(R.id.noTags).getVisibility());
    }

    @Test
    public void archiveOneAndFindItInTheArchivedList() throws Exception {
        openList();
        row(T1003).findViewById(R.id.archivarTramite).performClick();
        waitFor(() -> !names().contains(T1003));
        assertEquals(16, names().size());
        assertTrue(serverTramite(1003).getBoolean("archivado"));

        // drawer: Trámites archivados
        findText(dashboard.findViewById(R.id.nav_viewdashboard), "Trámites archivados").performClick();
        waitFor(() -> shadowOf(dashboard).peekNextStartedActivity() != null);
        Intent started = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(ArchivarTramiteActivity.class.getName(), started.getComponent().getClassName());
        Activity archived = Robolectric.buildActivity(ArchivarTramiteActivity.class, started).setup().get();
        ViewGroup list = (ViewGroup) archived.findViewById(R.id.tramites_archivados);
        waitFor(() -> list.getChildCount() == 3);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            names.add(text(list.getChildAt(i), R.id.nombreTramite));
        assertTrue(names.toString(), names.containsAll(List.of(T1003, T1001, T1019)));

        // a row opens its detail
        View row = list.getChildAt(names.indexOf(T1003));
        row.findViewById(R.id.linearDatos).performClick();
        Intent detail = shadowOf(archived).getNextStartedActivity();
        assertEquals(DetalleActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("GMX-1003", detail.getStringExtra("idGlobal"));
        assertEquals(1003, detail.getIntExtra("idTramite", 0));
    }

    @Test
    public void tagFilterShowsTheTramitesWithTheTagAndBack() {
        openList();
        View chips = dashboard.findViewById(R.id.flowLayoutBusquedaTags);
        TextView impuestos = findText(chips, "impuestos");
        assertNotNull(impuestos);
        impuestos.performClick();
        assertEquals(List.of(T1002, T1007), sorted(names(), T1002, T1007));
        assertEquals(2, names().size());

        // another tag, then the first again: the first is selected again, not deselected
        findText(chips, "viaje").performClick();
        assertTrue(names().contains(T1001) && !names().contains(T1002));
        impuestos.performClick();
        assertEquals(2, names().size());
        assertEquals(List.of(T1002, T1007), sorted(names(), T1002, T1007));

        findText(chips, "impuestos").performClick();
        assertEquals(17, names().size());
    }

    @Test
    public void pullToRefreshReloadsTheListAndTheBadge() throws Exception {
        openList();
        TextView badge = (TextView) dashboard.findViewById(R.id.toolbar_textview_avisosdashboard);
        assertEquals("4", badge.getText().toString());
        // elsewhere: a tag on 1003, the avisos of 1001 read
        otherMedium("asociarTag", new JSONObject().put("idTrazabilidad", 1003).put("tag", "imss"));
        otherMedium("estatusNotificaciones", new JSONObject().put("tipoCambioEstatus", 2).put("valorCambioEstatus", "GMX-1001"));
        pullToRefresh((View) list().getParent());
        waitFor(() -> names().size() == 17 && tags(T1003).contains(" x imss") && "2".equals(badge.getText().toString()));
        assertEquals(View.GONE, row(T1001).findViewById(R.id.relativeNotificaciones).getVisibility());
    }

    @Test
    public void refusedTagKeepsTheRowAsItWas() throws Exception {
        openList();
        addTag(T1001, "Viaje");
        waitFor(() -> "El tag ya se encuentra asociado al trámite".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of(" x viaje"), tags(T1001));
        assertEquals(List.of("viaje"), serverTags(1001));
        assertFalse("the HUD is gone", ShadowDialog.getLatestDialog().isShowing());
    }

    /** Done by another medium (the web portal) before the tap: the app takes the server's word and goes on. */
    @Test
    public void archiveAndTagDeleteAlreadyDoneElsewhere() throws Exception {
        openList();
        otherMedium("archivarTramite", new JSONObject().put("idTrazabilidad", 1003).put("idGlobal", "GMX-1003"));
        otherMedium("eliminarTag", new JSONObject().put("idTag", 2).put("idGlobal", "GMX-1002"));

        row(T1003).findViewById(R.id.archivarTramite).performClick();
        waitFor(() -> !names().contains(T1003));
        findText(row(T1002), " x impuestos").performClick();
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> tags(T1002).isEmpty());
        assertEquals(16, names().size());
    }

    @Test
    public void deviceUnlinkedElsewhereLogsOutOnPullToRefresh() throws Exception {
        openList();
        otherMedium("desvincularDispositivo", new JSONObject().put("idDispositivo", 1));
        pullToRefresh((View) list().getParent());
        waitFor(() -> "Mis trámites\nIniciar Sesión".equals(((TextView) dashboard.findViewById(R.id.tramiteButton)).getText().toString()));
        assertEquals("El dispositivo fue desvinculado, favor de volver a sincronizar", ShadowToast.getTextOfLatestToast());
        assertNull(ServiceHelper.findFirstEntity());
    }

    /** Posts a service request for the citizen to the stand-in, as another of the citizen's media would. */
    void otherMedium(String service, JSONObject body) throws Exception {
        String base = new JSONObject(new String(Files.readAllBytes(Paths.get(StandInServer.CONFIG_FILE)), StandardCharsets.UTF_8))
                .getJSONObject("Ambientes").getJSONObject("PROD").getJSONObject("Servicios").getString("URLBase");
        HttpURLConnection c = (HttpURLConnection) new URL(base + service).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.getOutputStream().write(body.put("usuario", CORREO).toString().getBytes(StandardCharsets.UTF_8));
        JSONObject answer = new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        assertEquals(answer.toString(), 0, answer.getInt("codigo"));
    }

    /** A finger pulling the list down from its top. */
    static void pullToRefresh(View layout) {
        int x = layout.getWidth() / 2;
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, 200, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, 400, 0));
    }

    static List<String> sorted(List<String> names, String... order) {
        List<String> out = new ArrayList<>();
        for (String name : order)
            if (names.contains(name))
                out.add(name);
        return out;
    }
}
