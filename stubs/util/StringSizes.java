// Stand-in for the string-size helper bundled with Play services: the capacity for a StringBuilder that will
// hold the text of a value plus a fixed number of other characters.
package util;

public final class StringSizes {
    public static int capacityFor(Object value, int extra) {
        return String.valueOf(value).length() + extra;
    }
}
