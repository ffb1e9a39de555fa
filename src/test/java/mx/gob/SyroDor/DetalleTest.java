package mx.gob.SyroDor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.gobmx.SyroDor.R;
import com.nex3z.flowlayout.FlowLayout;

import app.base.AppBase;
import app.data.realm.Notificacion;
import app.enums.DataLoadMode;
import app.enums.Environment;
import app.enums.ServiceAction;
import app.gateway.ServiceHelper;
import app.models.ProcessRequest;
import app.request.RequestExecutor;
import app.request.Response;
import mx.gob.SyroDor.Activity.DetalleActivity;
import mx.gob.SyroDor.Activity.NotificacionesTramiteActivity;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A trámite's detail, a macro-trámite's detail and a trámite's avisos. */
@RunWith(RobolectricTestRunner.class)
public class DetalleTest extends AppTestBase {

    private static Intent detalle(String idGlobal, int idTramite, boolean macro) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetalleActivity.class);
        intent.putExtra("idGlobal", idGlobal);
        intent.putExtra("idTramite", idTramite);
        intent.putExtra("isMacroTramite", macro);
        return intent;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void tramiteDetailShowsItsTraceability() {
        logIn();
        DetalleActivity activity = Robolectric.buildActivity(DetalleActivity.class, detalle("GMX-1001", 1001, false)).setup().get();
        RecyclerView traza = activity.findViewById(R.id.detalle_recycledView);
        waitFor(() -> activity.tramite != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the detail tab opens itself half a second after the answer
        assertEquals(View.VISIBLE, traza.getVisibility());

        assertEquals("Expedición de pasaporte ordinario", text(activity.getWindow().getDecorView(), R.id.nombreTramite));
        assertEquals("SECRETARÍA DE RELACIONES EXTERIORES", text(activity.getWindow().getDecorView(), R.id.institucion));
        assertEquals("60 %", text(activity.getWindow().getDecorView(), R.id.avance));
        assertEquals("EN PROCESO", text(activity.getWindow().getDecorView(), R.id.resolucion));
        assertEquals("SRE-02-001", text(activity.getWindow().getDecorView(), R.id.id_macro));
        assertEquals("GMX-1001", text(activity.getWindow().getDecorView(), R.id.id_tramite));
        FlowLayout tags = activity.findViewById(R.id.flowLayoutTags);
        assertEquals(1, tags.getChildCount());
        assertEquals("viaje", ((TextView) tags.getChildAt(0)).getText().toString());

        assertEquals(3, traza.getChildCount());
        assertEquals("EN PROCESO", text(traza.getChildAt(0), R.id.estatus_tramite)); // newest first
        assertEquals("Nota: Solicitud en revisión", text(traza.getChildAt(0), R.id.nota));
        assertEquals("INICIADO", text(traza.getChildAt(2), R.id.estatus_tramite));

        // the avisos tab lists the trámite's three avisos
        RecyclerView avisos = activity.findViewById(R.id.avisos_recycledView);
        activity.findViewById(R.id.buttonAvisos).performClick();
        assertEquals(View.VISIBLE, avisos.getVisibility());
        assertEquals(View.GONE, traza.getVisibility());
        assertEquals(3, avisos.getChildCount());
        assertEquals("Agenda tu cita para toma de fotografía", text(avisos.getChildAt(0), R.id.aviso));

        // tapping the id global copies it
        activity.findViewById(R.id.id_tramite).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("GMX-1001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void macroTramiteShowsItsChildren() {
        logIn();
        DetalleActivity activity = Robolectric.buildActivity(DetalleActivity.class, detalle("GMX-1006", 1006, true)).setup().get();
        RecyclerView traza = activity.findViewById(R.id.detalle_recycledView);
        waitFor(() -> activity.tramite != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, traza.getVisibility());

        assertEquals("Apertura de empresa", text(activity.getWindow().getDecorView(), R.id.nombreTramite));
        assertEquals("Id global macro-trámite:", text(activity.getWindow().getDecorView(), R.id.lbl_id_global_tramite));
        assertEquals("SE-MT-001", text(activity.getWindow().getDecorView(), R.id.id_macro));
        assertEquals("GMX-1006", text(activity.getWindow().getDecorView(), R.id.id_tramite));

        RecyclerView children = activity.findViewById(R.id.tramites_recycledView);
        activity.findViewById(R.id.buttonTramitesMacro).performClick();
        assertEquals(View.VISIBLE, children.getVisibility());
        assertEquals(2, children.getChildCount());
        assertEquals("Inscripción en el RFC de personas morales", text(children.getChildAt(0), R.id.nombreTramite));
        assertEquals("Autorización de uso de denominación o razón social", text(children.getChildAt(1), R.id.nombreTramite));
        assertEquals("TERMINADO - ACEPTADO", text(children.getChildAt(1), R.id.estatusTramite));

        // a child opens its own detail
        children.getChildAt(0).findViewById(R.id.linearDatos).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetalleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("GMX-1021", next.getStringExtra("idGlobal"));
        assertEquals(1021, next.getIntExtra("idTramite", 0));
        assertFalse(next.getBooleanExtra("isMacroTramite", true));
    }

    @Test
    public void openingATramitesAvisosMarksThemRead() throws Exception {
        logIn();
        // the trámite is in the store, as after the list search that shows its row and bell
        final boolean[] loaded = {false};
        ServiceHelper.requestActiveTramites(Environment.PROD, DataLoadMode.REFRESH_DATA, "GMX-1001", "", 0, 0, "01/01/2017", "31/12/2030", r -> loaded[0] = true);
        waitFor(() -> loaded[0]);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotificacionesTramiteActivity.class);
        intent.putExtra("idGlobal", "GMX-1001");
        intent.putExtra("idTramite", 1001);
        NotificacionesTramiteActivity activity = Robolectric.buildActivity(NotificacionesTramiteActivity.class, intent).setup().get();

        RecyclerView list = activity.findViewById(R.id.avisos_no_leidos_tramite);
        assertEquals(3, list.getChildCount());
        assertEquals("EXPEDICIÓN DE PASAPORTE ORDINARIO", text(list.getChildAt(0), R.id.nombreTramite));

        waitFor(() -> !activity.progressDialog.isShowing());
        assertEquals(0, unread(1001).length());
        assertEquals(1, unread(1006).length()); // the other trámites' avisos stay unread
    }

    /** An aviso without its date and with an empty resolution: the row shows the date placeholder and no status. */
    @Test
    public void avisoWithoutDateOrResolutionShowsPlaceholders() {
        logIn();
        final boolean[] loaded = {false};
        ServiceHelper.requestActiveTramites(Environment.PROD, DataLoadMode.REFRESH_DATA, "GMX-1001", "", 0, 0, "01/01/2017", "31/12/2030", r -> loaded[0] = true);
        waitFor(() -> loaded[0]);
        Notificacion aviso = AppBase.serviceHelper.findTramiteByGlobalId("GMX-1001").getNotificaciones().get(0);
        aviso.setFecCreacion(null);
        aviso.setResolucionTramite("");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotificacionesTramiteActivity.class);
        intent.putExtra("idGlobal", "GMX-1001");
        intent.putExtra("idTramite", 1001);
        NotificacionesTramiteActivity activity = Robolectric.buildActivity(NotificacionesTramiteActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.avisos_no_leidos_tramite);
        assertEquals("--/--/--", text(list.getChildAt(0), R.id.f_registro_aviso));
        assertEquals("", text(list.getChildAt(0), R.id.estatus_aviso));
    }

    @Test
    public void finishedTramiteWithoutAvisosRefreshAndUp() {
        logIn();
        DetalleActivity activity = Robolectric.buildActivity(DetalleActivity.class, detalle("GMX-1003", 1003, false)).setup().get();
        waitFor(() -> activity.tramite != null);
        View root = activity.getWindow().getDecorView();
        assertEquals("TERMINADO\nACEPTADO", text(root, R.id.resolucion));
        assertEquals("100 %", text(root, R.id.avance));
        // no avisos: the tab says so and cannot be chosen
        Button avisos = activity.findViewById(R.id.buttonAvisos);
        assertEquals("Sin avisos", avisos.getText().toString());
        assertFalse(avisos.isClickable());

        // a tag added meanwhile shows after pulling to refresh
        FlowLayout tags = activity.findViewById(R.id.flowLayoutTags);
        assertEquals(0, tags.getChildCount());
        final boolean[] added = {false};
        ServiceHelper.addTag(Environment.PROD, "GMX-1003", 1003, "escuela", r -> added[0] = true);
        waitFor(() -> added[0]);
        activity.onRefresh();
        waitFor(() -> tags.getChildCount() == 1);
        assertEquals("escuela", ((TextView) tags.getChildAt(0)).getText().toString());
        assertEquals("TERMINADO\nACEPTADO", text(root, R.id.resolucion));

        // up goes back to the list with 2020
        activity.onSupportNavigateUp();
        assertTrue(activity.isFinishing());
        assertEquals(2020, shadowOf(activity).getResultCode());
    }

    @Test
    public void errorsEndOrExplainTheDetail() {
        logIn();
        // a trámite the server does not know: its message is shown and the screen stays
        DetalleActivity unknown = Robolectric.buildActivity(DetalleActivity.class, detalle("GMX-9999", 9999, false)).setup().get();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No se encontró el trámite con el id global GMX-9999", ShadowToast.getTextOfLatestToast());
        assertFalse(unknown.isFinishing());

        // the device unlinked by other means: the local session is dropped and both details close with 1234
        Response unlinked = new RequestExecutor(ServiceHelper.config).execute(new ProcessRequest(Environment.PROD, null, null),
                ServiceAction.DESVINCULAR_DISPOSITIVO_CIUDADANO);
        assertEquals(0, unlinked.code);
        DetalleActivity tramite = Robolectric.buildActivity(DetalleActivity.class, detalle("GMX-1001", 1001, false)).setup().get();
        waitFor(tramite::isFinishing);
        assertEquals(1234, shadowOf(tramite).getResultCode());
        assertEquals("El dispositivo fue desvinculado, favor de volver a sincronizar", ShadowToast.getTextOfLatestToast());
        logIn();
        DetalleActivity macro = Robolectric.buildActivity(DetalleActivity.class, detalle("GMX-1006", 1006, true)).setup().get();
        waitFor(macro::isFinishing);
        assertEquals(1234, shadowOf(macro).getResultCode());
        assertEquals(null, ServiceHelper.findFirstEntity()); // the local session is gone
    }

    /** The server's unread avisos of one trámite. */
    private JSONArray unread(int id) throws Exception {
        JSONArray tramites = server.state().getJSONArray("tramites");
        JSONArray out = new JSONArray();
        for (int i = 0; i < tramites.length(); i++) {
            JSONObject t = tramites.getJSONObject(i);
            if (t.getInt("id") != id)
                continue;
            JSONArray n = t.getJSONArray("notificaciones");
            for (int j = 0; j < n.length(); j++)
                if (!n.getJSONObject(j).getBoolean("leida"))
                    out.put(n.getJSONObject(j));
        }
        return out;
    }
}
