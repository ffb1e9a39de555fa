/*
 * After the account call returns, ignores the session, sets result code 1234 with an empty intent
 * on the holder's activity and finishes it.
 */
package app.ui;

import android.content.Intent;

import app.callbacks.AccountCallback;
import app.models.UserSession;

public class DetalleBinderFinishCallback implements AccountCallback {
    public final DetalleBinder holder;

    public DetalleBinderFinishCallback(DetalleBinder holder) {
        this.holder = holder;
    }

    @Override
    public void onResult(UserSession response) {
        Intent intent = new Intent();
        holder.activity.setResult(1234, intent);
        holder.activity.finish();
    }
}
