/*
 * Orders Map.Entry<String, Integer> values from highest to lowest by comparing the second entry's
 * value with the first's.
 */
package app.gateway;

import java.util.Comparator;
import java.util.Map;

public final class LocalTagCountComparator implements Comparator<Object>
{
    @Override
    public int compare(Object object1, Object object2)	//metodo para comparar valores de pares <clave,valor>
    {
        Map.Entry<String, Integer> entry1 = (Map.Entry<String, Integer>) object1;
        Map.Entry<String, Integer> entry2 = (Map.Entry<String, Integer>) object2;
        // For counts 2 and 7 this returns a positive number, so the entry with 7 sorts first.
        // Casting a different type throws ClassCastException.
        return entry2.getValue().compareTo(entry1.getValue());
    }
}
