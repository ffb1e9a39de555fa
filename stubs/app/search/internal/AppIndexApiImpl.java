// Stand-in for Play services App Indexing's AppIndexApi implementation: recordAction(client, action, 1|2) = start/end of a viewed action.
package app.search.internal;

import android.util.Log;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndexApi;
import com.google.android.gms.common.api.GoogleApiClient;

public class AppIndexApiImpl implements AppIndexApi {

    public void recordAction(GoogleApiClient client, Action action, int type) {
        // no Play services here to send it to: it goes to the log
        Log.d("AppIndex", (type == 1 ? "start " : "end ") + action.properties.getString("type") + (client.isConnected() ? "" : " (client not connected)"));
    }
}
