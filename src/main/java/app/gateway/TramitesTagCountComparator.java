/*
 * Ranks map entries from highest to lowest Integer value.
 */
package app.gateway;

import java.util.Comparator;
import java.util.Map;

public class TramitesTagCountComparator implements Comparator {

    public TramitesTagCountComparator(TramitesTask tramitesTask) {
    }

    @Override
    public int compare(Object o1, Object o2) {
        Map.Entry e1 = (Map.Entry) o1;
        Map.Entry e2 = (Map.Entry) o2;

        Integer value1 = (Integer) e1.getValue();
        Integer value2 = (Integer) e2.getValue();

        // Reversing the comparison makes values 2 and 7 return a positive result, placing 7 ahead.
        // Equal values return zero.
        return value2.compareTo(value1);
    }
}
