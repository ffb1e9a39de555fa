package app.search;

/**
 * The search dialog of MainActivity (layout dialog_busqueda): BusquedaFragment under the name its
 * callers use, with the static helpers its listeners call.
 */
public class FilterDialogFragment extends BusquedaFragment {

    public static void refreshStartDate(FilterDialogFragment fragment) {
        fragment.fillStartDate();
    }

    public static void refreshEndDate(FilterDialogFragment fragment) {
        fragment.fillEndDate();
    }

    public static boolean hasInvalidDateRange(FilterDialogFragment fragment) {
        return fragment.isDateRangeInvalid();
    }
}
