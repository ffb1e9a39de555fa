package mx.gob.SyroDor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.gobmx.SyroDor.R;

import app.enums.Environment;
import app.gateway.CatalogLoadTask;
import app.models.ProcessRequest;
import app.search.TramitesListFragment;
import app.search.internal.LazyEntryIterator;
import app.search.internal.LazyMessageBase;
import app.search.internal.MessageLite;
import mx.gob.SyroDor.Activity.BusquedaActivity;
import mx.gob.SyroDor.Activity.DashboardActivity;
import mx.gob.SyroDor.Activity.MainActivity;
import mx.gob.SyroDor.Activity.UrlPageVC;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The dashboard's search screen (four tabs) and MainActivity's search dialog, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends AppTestBase {

    private DashboardActivity dashboard;
    private Intent searchIntent;
    private MainActivity main;

    /** Logged in, the dashboard's search icon downloads the catalogs and opens the search screen. */
    private BusquedaActivity openSearch() {
        logIn();
        dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.findViewById(R.id.toolbar_imagebutton_searchdashboard).performClick();
        waitFor(() -> shadowOf(dashboard).peekNextStartedActivityForResult() != null);
        searchIntent = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        assertEquals(BusquedaActivity.class.getName(), searchIntent.getComponent().getClassName());
        return Robolectric.buildActivity(BusquedaActivity.class, searchIntent).setup().get();
    }

    /** The view of the search screen's tab at the given position. */
    private static View tab(BusquedaActivity search, int position) {
        Fragment page = search.getFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
        return page.getView();
    }

    /** Picks a date in the date picker the given field opens. */
    private static void pickDate(View field, int year, int month, int day) {
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found)
            if (((TextView) v).getText().toString().equals(text)) {
                v.performClick();
                return;
            }
        throw new AssertionError("no view with text " + text);
    }

    /** The name shown in each row of the trámites list under the given root, once the list has loaded. */
    private static List<String> rows(View root, int listId) {
        List<String> names = new ArrayList<>();
        ViewGroup list = root.findViewById(listId);
        for (int i = 0; list != null && i < list.getChildCount(); i++)
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.nombreTramite)).getText().toString());
        return names;
    }

    /** Hands the search screen's result to the dashboard and reads the list it shows. */
    private List<String> dashboardShows(BusquedaActivity search, int expectedRows) {
        assertTrue(search.isFinishing());
        shadowOf(dashboard).receiveResult(searchIntent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        waitFor(() -> dashboard.tramitesFragment.getView() != null
                && rows(dashboard.tramitesFragment.getView(), R.id.rvTramites).size() == expectedRows);
        return rows(dashboard.tramitesFragment.getView(), R.id.rvTramites);
    }

    @Test
    public void searchById() {
        BusquedaActivity search = openSearch();
        View ids = tab(search, 0);
        ((EditText) ids.findViewById(R.id.textIds)).setText("GMX-1012");
        ids.findViewById(R.id.filtrar).performClick();
        assertEquals(16, shadowOf(search).getResultCode());
        assertEquals("GMX-1012", shadowOf(search).getResultIntent().getStringExtra("idGlobal"));
        assertEquals(Arrays.asList("Permiso de autotransporte federal de carga"), dashboardShows(search, 1));
    }

    @Test
    public void searchByStatusBetweenDatesRefusesAReversedRange() {
        BusquedaActivity search = openSearch();
        View status = tab(search, 1);
        clickText(status, "EN PROCESO");
        EditText start = status.findViewById(R.id.fechaIniText), end = status.findViewById(R.id.fechaFinText);
        pickDate(start, 2024, 1, 1);
        pickDate(end, 2024, 0, 31);   // before the start: the start follows it
        assertEquals("31/01/2024", start.getText().toString());
        assertEquals("31/01/2024", end.getText().toString());
        pickDate(end, 2024, 2, 31);
        status.findViewById(R.id.filtrar).performClick();

        Intent result = shadowOf(search).getResultIntent();
        assertEquals(3, result.getIntExtra("idFiltroEstatus", 0));
        assertEquals("31/03/2024", result.getStringExtra("fechaFinal"));
        assertEquals(Arrays.asList("Registro de marca", "Apertura de empresa"), dashboardShows(search, 2));
    }

    @Test
    public void searchByResolution() {
        BusquedaActivity search = openSearch();
        View resolution = tab(search, 2);
        clickText(resolution, "RECHAZADO");
        pickDate(resolution.findViewById(R.id.fechaIniText), 2024, 2, 1);
        pickDate(resolution.findViewById(R.id.fechaFinText), 2024, 2, 31);
        resolution.findViewById(R.id.filtrar).performClick();
        Intent result = shadowOf(search).getResultIntent();
        assertEquals(3, result.getIntExtra("idFiltroResolucion", 0));
        assertEquals("01/03/2024", result.getStringExtra("fechaInicial"));
        assertTrue(result.hasExtra("idFiltroEstatus"));
        assertEquals(Arrays.asList("Expedición de matrícula consular", "Registro patronal"), dashboardShows(search, 2));
    }

    @Test
    public void searchByTagAndCancel() {
        BusquedaActivity search = openSearch();
        View tag = tab(search, 3);
        ((EditText) tag.findViewById(R.id.textTag)).setText("impuestos");
        tag.findViewById(R.id.filtrar).performClick();
        assertEquals(Arrays.asList("Devolución de saldo a favor del ISR", "Inscripción en el RFC de personas físicas"), dashboardShows(search, 2));

        dashboard.findViewById(R.id.toolbar_imagebutton_searchdashboard).performClick();
        waitFor(() -> shadowOf(dashboard).peekNextStartedActivityForResult() != null);
        searchIntent = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        BusquedaActivity again = Robolectric.buildActivity(BusquedaActivity.class, searchIntent).setup().get();
        tab(again, 3).findViewById(R.id.cancelar).performClick();
        assertEquals(2020, shadowOf(again).getResultCode());
        assertEquals("the local list: the last search's trámites", 2, dashboardShows(again, 2).size());
    }

    /** Logged in, with the catalogs stored: MainActivity's search icon opens the search dialog. */
    private Dialog searchDialog() {
        logIn();
        boolean[] loaded = new boolean[1];
        new CatalogLoadTask(session -> loaded[0] = true).execute(new ProcessRequest(Environment.PROD, null, null));
        waitFor(() -> loaded[0]);

        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.toolbar_imagebutton_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /** The list the dialog's search added last. */
    private TramitesListFragment newestList() {
        List<Fragment> fragments = main.getFragmentManager().getFragments();
        return (TramitesListFragment) fragments.get(fragments.size() - 1);
    }

    @Test
    public void mainActivitySearchDialogShowsItsResults() {
        Dialog dialog = searchDialog();
        assertTrue(dialog.isShowing());
        Spinner type = dialog.findViewById(R.id.spinnerIds);
        assertEquals("Id global trámite", type.getAdapter().getItem(1));
        assertEquals(6, ((Spinner) dialog.findViewById(R.id.spinnerEstatus)).getAdapter().getCount());
        type.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        EditText id = dialog.findViewById(R.id.idTramite);
        assertEquals(View.VISIBLE, id.getVisibility());
        id.setText("GMX-1006");
        dialog.findViewById(R.id.buscarButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        ViewGroup lists = main.findViewById(R.id.fragmentContent);   // the search adds its list over the first one
        View newest = lists.getChildAt(lists.getChildCount() - 1);
        waitFor(() -> rows(newest, R.id.rvTramites).size() == 1);
        assertEquals(Arrays.asList("Apertura de empresa"), rows(newest, R.id.rvTramites));
    }

    @Test
    public void searchDialogRefusesAReversedRange() {
        Dialog dialog = searchDialog();
        EditText start = dialog.findViewById(R.id.fechaIniText);
        pickDate(start, 2024, 2, 31);
        pickDate(dialog.findViewById(R.id.fechaFinText), 2024, 0, 1);
        dialog.findViewById(R.id.buscarButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        assertEquals("Fecha inicio debe de ser anterior a la fecha final", String.valueOf(start.getError()));
    }

    /** Back from the id type to the status and dates type: the id typed is not searched, the status and dates are. */
    @Test
    public void searchDialogBackToStatusAndDates() {
        Dialog dialog = searchDialog();
        Spinner type = dialog.findViewById(R.id.spinnerIds);
        ((Spinner) dialog.findViewById(R.id.spinnerEstatus)).setSelection(2);
        type.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) dialog.findViewById(R.id.idTramite)).setText("GMX-1006");
        type.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        pickDate(dialog.findViewById(R.id.fechaIniText), 2024, 0, 1);
        dialog.findViewById(R.id.buscarButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        TramitesListFragment list = newestList();
        assertNull(list.idGlobal);
        assertEquals(3, list.idStatus);
        assertEquals("01/01/2024", list.dateFrom);
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), list.dateTo);
    }

    /** A map entry holding a lazy message gives the message it holds. */
    @Test
    public void lazyFieldEntryGivesItsMessage() {
        MessageLite message = new MessageLite() {
        };
        LazyMessageBase field = new LazyMessageBase() {
        };
        field.exchangeValue(message);
        Map.Entry<?, ?> entry = (Map.Entry<?, ?>) new LazyEntryIterator<>(Map.<String, Object>of("k", field).entrySet().iterator()).next();
        assertSame(message, entry.getValue());
    }

    @Test
    public void urlPageShowsTheGivenPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UrlPageVC.class).putExtra("UrlString", "https://www.gob.mx/tramites/ficha/pasaporte/SRE");
        UrlPageVC page = Robolectric.buildActivity(UrlPageVC.class, intent).setup().get();
        WebView web = page.findViewById(R.id.WebView_URLPage);
        waitFor(() -> "https://www.gob.mx/tramites/ficha/pasaporte/SRE".equals(shadowOf(web).getLastLoadedUrl()));
    }
}
