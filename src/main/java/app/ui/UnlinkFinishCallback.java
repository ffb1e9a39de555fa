/*
 * Runs after local data has been reset following the unlinked-device error in AvisoNotifyCallback.
 * It closes the list activity's progress dialog, shows the session's error text, sets result code
 * 1234 with an empty intent and finishes that activity.
 */
package app.ui;

import android.content.Intent;
import android.widget.Toast;

import app.callbacks.AccountCallback;
import app.models.UserSession;

public class UnlinkFinishCallback implements AccountCallback {
    public final AvisoNotifyCallback callback;

    public UnlinkFinishCallback(AvisoNotifyCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(UserSession response) {
        callback.listener.holder.adapter.activity.progressDialog.dismiss();
        Toast.makeText(callback.listener.holder.adapter.activity, response.error, Toast.LENGTH_LONG).show();
        Intent intent = new Intent();
        callback.listener.holder.adapter.activity.setResult(1234, intent);
        callback.listener.holder.adapter.activity.finish();
    }
}
