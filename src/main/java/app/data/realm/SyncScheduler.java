package app.data.realm;

import android.content.Context;
import android.os.SystemClock;

import app.aviso.realm.y;

import org.json.JSONArray;

public class SyncScheduler {

  public void scheduleSync(Context context, JSONArray payload, Boolean tipo) {
    y.n().a(new TramiteSyncTransaction(this, payload, tipo));
    SystemClock.sleep(1000);
  }

}
