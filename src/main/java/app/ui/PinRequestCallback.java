/*
 * When the account callback fires, sends the stored request path to the production PIN request
 * service. The reply goes to TermsCheckCallback, which reaches the PIN activity through this
 * object's fields.
 */
package app.ui;

import app.base.AppBase;
import app.callbacks.AccountCallback;
import app.enums.Environment;
import app.models.UserSession;
import mx.gob.SyroDor.Activity.PinActivity;

public class PinRequestCallback
        implements AccountCallback {

    public final PinActivity activity;
    public final String requestPath;

    public PinRequestCallback(PinActivity activity, String requestPath)
    {
        this.activity = activity;
        this.requestPath = requestPath;
    }

    @Override
    public void onResult(UserSession account) {
        AppBase.serviceHelper.requestByPin(Environment.PROD, requestPath, new TermsCheckCallback(this));
    }
}
