/*
 * Runs a TramiteSyncTransaction synchronously on the default Realm, then blocks the calling thread
 * for one second.
 */
package app.data.realm;

import android.content.Context;
import android.os.SystemClock;

import io.realm.Realm;

import org.json.JSONArray;

public class SyncScheduler {

  public void scheduleSync(Context context, JSONArray payload, Boolean archivado) {
    Realm.getDefaultInstance().executeTransaction(new TramiteSyncTransaction(this, payload, archivado));
    SystemClock.sleep(1000);
  }

}
