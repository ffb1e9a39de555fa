package app.ui;

import android.content.Intent;
import android.widget.Toast;

import app.callbacks.AccountCallback;
import app.models.UserSession;

public class UnlinkFinishCallback implements AccountCallback {
    public final AvisoNotifyCallback holder;

    public UnlinkFinishCallback(AvisoNotifyCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onResult(UserSession response) {
        holder.holder.holder.adapter.activity.progressDialog.dismiss();
        Toast.makeText(holder.holder.holder.adapter.activity, response.token, Toast.LENGTH_LONG).show();
        Intent intent = new Intent();
        holder.holder.holder.adapter.activity.setResult(1234, intent);
        holder.holder.holder.adapter.activity.finish();
    }
}
