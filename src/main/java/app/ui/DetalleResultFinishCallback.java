/*
 * Called once local data has been reset. It returns result code 1234 with an empty intent from the
 * detail activity held by the handler, then finishes that activity.
 */
package app.ui;

import android.content.Intent;

import app.callbacks.AccountCallback;
import app.models.UserSession;

public class DetalleResultFinishCallback
        implements AccountCallback {

    public final DetalleResultHandler holder;

    public DetalleResultFinishCallback(DetalleResultHandler handler)
    {
        holder = handler;
    }

    @Override
    public void onResult(UserSession session) {
        Intent resultIntent = new Intent();
        holder.activity.setResult(1234, resultIntent);
        holder.activity.finish();
    }
}
