// Stand-in for Play services App Indexing's AppIndexApi implementation (ProGuard name app.search.internal.i_2): a(client, action, 1|2) = start/end of a viewed action.
package app.search.internal;

import android.util.Log;

import d.c.a.a.c.a_2;
import d.c.a.a.c.c_2;
import d.c.a.a.e.a.f_2;

public class i_2 implements c_2 {

    public void a(f_2 client, a_2 action, int type) {
        // no Play services here to send it to: it goes to the log
        Log.d("AppIndex", (type == 1 ? "start " : "end ") + action.a.getString("type") + (client.isConnected() ? "" : " (client not connected)"));
    }
}
