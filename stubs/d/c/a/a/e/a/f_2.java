// Stand-in for Play services' GoogleApiClient under its ProGuard name d.c.a.a.e.a.f_2: connect (c) / disconnect (d); no Play services to reach here.
package d.c.a.a.e.a;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class f_2 {
    private boolean connected;

    /** connect */
    public void c() {
        connected = true;
    }

    /** disconnect */
    public void d() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public static class Builder {
        /** the APIs asked for, with their options */
        public final Map<a_2, Object> j = new HashMap<>();
        /** required scopes */
        public final Set<Object> b = new HashSet<>();
        /** all scopes */
        public final Set<Object> c = new HashSet<>();

        public Builder(Context context) {
        }

        /** build */
        public f_2 a() {
            return new f_2();
        }
    }
}
