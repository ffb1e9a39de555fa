/*
 * Shows TramCmtLayout when a switch becomes checked and hides it with GONE when unchecked. Each
 * change applies only when the layout's visibility is the opposite, so repeated events with the
 * same state do nothing.
 */
package app.ui;

import android.view.View;
import android.widget.CompoundButton;

import mx.gob.SyroDor.Activity.NotificacionesActivity;

public class PushTramitesVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    public final NotificacionesActivity activity;

    public PushTramitesVisibilityListener(NotificacionesActivity activity) {
        this.activity = activity;
    }

    /**
     * Only isChecked matters; a layout left INVISIBLE elsewhere is not changed by either branch.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if (NotificacionesActivity.getTramCmtLayout(this.activity).getVisibility() == View.GONE) {
                NotificacionesActivity.getTramCmtLayout(this.activity).setVisibility(View.VISIBLE);
            }
        } else if (NotificacionesActivity.getTramCmtLayout(this.activity).getVisibility() == View.VISIBLE) {
            NotificacionesActivity.getTramCmtLayout(this.activity).setVisibility(View.GONE);
        }
    }
}
