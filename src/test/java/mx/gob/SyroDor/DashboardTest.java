package mx.gob.SyroDor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gobmx.SyroDor.R;
import com.parse.ParseInstallation;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import mx.gob.SyroDor.Activity.DashboardActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher, logged out, with the catalogs of the stand-in; browsing them down to the trámite links; the drawer's links. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest extends AppTestBase {

    DashboardActivity dashboard;

    void start() {
        dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
    }

    /** Texts of the rows the given list shows now. */
    static List<String> rows(View root, int listId, int textId) {
        RecyclerView list = root.findViewById(listId);
        List<String> texts = new ArrayList<>();
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(textId);
            texts.add(text.getText().toString());
        }
        return texts;
    }

    @Test
    public void launcherStartsLoggedOutWithTheCatalogs() {
        start();
        waitFor(() -> rows(dashboard.getWindow().getDecorView(), R.id.categorias_rv, R.id.categoria).size() == 3);
        assertEquals(List.of("Identidad y documentos", "Impuestos", "Vehículos y transporte"),
                rows(dashboard.getWindow().getDecorView(), R.id.categorias_rv, R.id.categoria));
        TextView tramites = dashboard.findViewById(R.id.tramiteButton);
        assertEquals("Mis trámites\nIniciar Sesión", tramites.getText().toString());
        assertEquals(View.INVISIBLE, dashboard.findViewById(R.id.toolbar_imagebutton_searchdashboard).getVisibility());
        assertFalse(dashboard.loggedMenuItem.isVisible());

        // the background image comes from the stand-in through Picasso (its dispatcher batches on the clock)
        ImageView background = dashboard.findViewById(R.id.backgroundImage);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return background.getDrawable() instanceof BitmapDrawable;
        });
    }

    /** The catalogs can't be reached and none are stored: the categories' spinner goes, the list is empty. */
    @Test
    public void categoriasUnreachableHideTheSpinner() {
        server.stop();
        start();
        View page = dashboard.homeFragment.categoriasFragment.rootView;
        waitFor(() -> page.findViewById(R.id.LoadingData_categoria).getVisibility() == View.GONE);
        assertEquals(List.of(), rows(page, R.id.categorias_rv, R.id.categoria));
    }

    /** Taps the row of the given list whose text is the given one (the row's clickable container). */
    static void tapRow(View root, int listId, int textId, int containerId, String text) {
        RecyclerView list = root.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(textId)).getText().toString().equals(text)) {
                row.findViewById(containerId).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + rows(root, listId, textId));
    }

    /** The link a row's text carries, tapped as LinkMovementMethod taps it: the intent it starts. */
    Intent tapLink(TextView text) {
        URLSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), URLSpan.class);
        assertEquals(1, links.length);
        links[0].onClick(text);
        return shadowOf(dashboard).getNextStartedActivity();
    }

    @Test
    public void categoriasDownToATramiteLink() {
        start();
        View page = dashboard.homeFragment.categoriasFragment.rootView;
        waitFor(() -> rows(page, R.id.categorias_rv, R.id.categoria).size() == 3);

        tapRow(page, R.id.categorias_rv, R.id.categoria, R.id.categorias_detalle, "Identidad y documentos");
        waitFor(() -> rows(page, R.id.categorias_rv, R.id.categoria).equals(List.of("Pasaportes", "Actas y constancias")));
        TextView n1 = dashboard.findViewById(R.id.Catalogos_SubMenuN1_ReturnToSubMenuN1);
        assertEquals("Identidad y documentos", n1.getText().toString());

        tapRow(page, R.id.categorias_rv, R.id.categoria, R.id.categorias_detalle, "Pasaportes");
        waitFor(() -> rows(page, R.id.categorias_rv, R.id.categoria).size() == 3);
        assertEquals(List.of("Expedición de pasaporte ordinario", "Pasaporte para menores de edad",
                "Reposición de pasaporte por robo o extravío"), rows(page, R.id.categorias_rv, R.id.categoria));
        assertEquals("Pasaportes", ((TextView) dashboard.findViewById(R.id.Catalogos_SubMenuN2_ReturnToSubMenuN2)).getText().toString());
        assertEquals(List.of("Destacados", "A-Z", ""), rows(page, R.id.categorias_rv, R.id.leyendaCategoria));

        RecyclerView list = page.findViewById(R.id.categorias_rv);
        Intent link = tapLink(list.getChildAt(0).findViewById(R.id.categoria));
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://www.gob.mx/tramites/ficha/pasaporte-ordinario/SRE-02-001", link.getDataString());

        // the breadcrumb goes back one level
        dashboard.findViewById(R.id.Catalogos_SubMenuN2_ReturnToSubMenuN1).performClick();
        waitFor(() -> rows(page, R.id.categorias_rv, R.id.categoria).equals(List.of("Pasaportes", "Actas y constancias")));
    }

    @Test
    public void dependenciasDownToTheirTramiteLinks() {
        start();
        dashboard.homeFragment.viewPager.setCurrentItem(2);
        View page = dashboard.homeFragment.dependenciasFragment.rootView;
        waitFor(() -> rows(page, R.id.dependencias_rv, R.id.dependencia).size() == 3);
        assertEquals(List.of("SRE", "SAT", "IMSS"), rows(page, R.id.dependencias_rv, R.id.dependencia));

        tapRow(page, R.id.dependencias_rv, R.id.dependencia, R.id.dependencias_detalle, "SAT");
        waitFor(() -> rows(page, R.id.dependencias_rv, R.id.detalle_dependencia).size() == 2);
        assertEquals(List.of("Inscripción en el RFC de personas físicas", "Renovación de e.firma"),
                rows(page, R.id.dependencias_rv, R.id.detalle_dependencia));
        assertEquals("SAT", ((TextView) dashboard.findViewById(R.id.Catalogos_SubMenuN1_ReturnToSubMenuN1)).getText().toString());

        RecyclerView list = page.findViewById(R.id.dependencias_rv);
        Intent link = tapLink(list.getChildAt(1).findViewById(R.id.detalle_dependencia));
        assertEquals("https://www.gob.mx/tramites/ficha/efirma/70005", link.getDataString());

        // the breadcrumb goes back to the list of dependencias
        dashboard.findViewById(R.id.Catalogos_SubMenuN1_ReturnToMenu).performClick();
        waitFor(() -> rows(page, R.id.dependencias_rv, R.id.dependencia).size() == 3);
    }

    /** Logged in, with a token: the launcher saves this device's installation and deletes the one an earlier install left (Parse's where= sent encoded). */
    @Test
    public void launcherSavesTheInstallationAndDeletesItsDuplicate() throws Exception {
        logIn();
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
        tokenRefresh();
        String old = postInstallation(new JSONObject().put("IMEI", "356938035643809").put("deviceType", "android"));

        start();
        waitFor(() -> {
            JSONArray all = server.state().optJSONArray("installations");
            return all.length() == 1 && !all.optJSONObject(0).optString("objectId").equals(old);
        });
        JSONObject saved = server.state().getJSONArray("installations").getJSONObject(0);
        assertEquals(ParseInstallation.getCurrentInstallation().getObjectId(), saved.getString("objectId"));
        assertEquals(4, saved.getInt("badge"));
    }

    /** The Parse master key stays on the server: the app's config asset holds none (the cleanup above sends this installation's id). */
    @Test
    public void configAssetHoldsNoMasterKey() throws Exception {
        String config = new String(RuntimeEnvironment.getApplication().getAssets().open("config.json").readAllBytes(), StandardCharsets.UTF_8);
        assertFalse(config.toLowerCase().contains("master"));
    }

    /** An installation saved straight through Parse's REST interface, as an earlier install of the app left it. */
    static String postInstallation(JSONObject fields) throws Exception {
        JSONObject parse = new JSONObject(new String(Files.readAllBytes(Paths.get("src/main/assets/config.json")), StandardCharsets.UTF_8))
                .getJSONObject("Ambientes").getJSONObject("PROD").getJSONObject("Notificaciones");
        HttpURLConnection c = (HttpURLConnection) new URL(parse.getString("URL") + "/installations").openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty(parse.getString("APPK"), parse.getString("APP"));
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(fields.toString().getBytes(StandardCharsets.UTF_8));
        }
        return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getString("objectId");
    }

    @Test
    public void drawerLinkSendsItsViewIntent() {
        start();
        ViewGroup drawer = dashboard.findViewById(R.id.nav_viewdashboard);
        ArrayList<View> found = new ArrayList<>();
        drawer.findViewsWithText(found, "datos.gob.mx", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://datos.gob.mx", intent.getDataString());
    }
}
