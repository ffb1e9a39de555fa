/*
 * Runs after TramitesListCallback has reset local data. It ignores the session, sets result code
 * 1234 with an empty Intent on ArchivarTramiteActivity and finishes it.
 */
package app.ui;

import android.content.Intent;

import app.callbacks.AccountCallback;
import app.models.UserSession;

public class TramitesListFinishCallback implements AccountCallback {

    public final TramitesListCallback owner;

    public TramitesListFinishCallback(TramitesListCallback tramitesListCallback) {
        this.owner = tramitesListCallback;
    }

    @Override
    public void onResult(UserSession lastUser) {
        Intent resultIntent = new Intent();
        this.owner.activity.setResult(1234, resultIntent);
        this.owner.activity.finish();
    }
}
