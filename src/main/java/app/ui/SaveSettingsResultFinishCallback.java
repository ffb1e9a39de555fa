package app.ui;

import android.content.Intent;

import app.callbacks.AccountCallback;
import app.models.UserSession;

public class SaveSettingsResultFinishCallback implements AccountCallback {
    public final SaveSettingsCallback parent;

    public SaveSettingsResultFinishCallback(SaveSettingsCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(UserSession result) {
        Intent returnIntent = new Intent();
        this.parent.owner.activity.setResult(1234, returnIntent);
        this.parent.owner.activity.finish();
    }
}
