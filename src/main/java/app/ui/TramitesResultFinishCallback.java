package app.ui;

import android.content.Intent;

import app.callbacks.AccountCallback;
import app.models.UserSession;

/**
 * Runs after local data is reset for an unlinked device. It follows the load callback to the
 * adapter's activity, returns result code 1234 with an empty intent and finishes it.
 */
public class TramitesResultFinishCallback
        implements AccountCallback {

    public final TramitesLoadCallback owner;

    public TramitesResultFinishCallback(TramitesLoadCallback owner)
    {
        this.owner = owner;
    }

    @Override
    public void onResult(UserSession session) {
        Intent resultIntent = new Intent();
        owner.adapter.activity.setResult(1234, resultIntent);
        owner.adapter.activity.finish();
    }
}
