/*
 * Runs after local data is reset for an unlinked device. It follows two owner links to the notices
 * activity, returns result code 1234 with an empty intent and finishes it.
 */
package app.ui;

import android.content.Intent;

import app.callbacks.AccountCallback;
import app.models.UserSession;

public class AvisosResultFinishCallback
        implements AccountCallback {

    public final AvisosLoadCallback owner;

    public AvisosResultFinishCallback(AvisosLoadCallback owner)
    {
        this.owner = owner;
    }

    @Override
    public void onResult(UserSession session) {
        Intent resultIntent = new Intent();
        owner.owner.activity.setResult(1234, resultIntent);
        owner.owner.activity.finish();
    }
}
