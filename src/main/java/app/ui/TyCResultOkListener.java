/*
 * Ends the terms screen with result code 1234 and an empty intent once an account call returns.
 * The session, including any error it carries, is not examined.
 */
package app.ui;

import android.content.Intent;

import mx.gob.SyroDor.Activity.TyCActivity;

import app.callbacks.AccountCallback;
import app.models.UserSession;

public class TyCResultOkListener implements AccountCallback {
    public final TyCActivity activity;

    public TyCResultOkListener(TyCActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(UserSession session) {
        Intent intent = new Intent();

        this.activity.setResult(1234, intent);
        this.activity.finish();
    }
}
