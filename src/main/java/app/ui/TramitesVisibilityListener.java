/*
 * Ties TramCorreoLayout to a switch: checking shows the layout, unchecking collapses it to GONE.
 * Current visibility is tested before each change, so a duplicate event leaves the layout as it
 * is.
 */
package app.ui;

import android.view.View;
import android.widget.CompoundButton;

import mx.gob.SyroDor.Activity.NotificacionesActivity;

public class TramitesVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    public final NotificacionesActivity activity;

    public TramitesVisibilityListener(NotificacionesActivity activity) {
        this.activity = activity;
    }

    /**
     * buttonView is ignored. An INVISIBLE layout is never touched, since only GONE and VISIBLE are
     * tested.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if (NotificacionesActivity.getTramCorreoLayout(this.activity).getVisibility() == View.GONE) {
                NotificacionesActivity.getTramCorreoLayout(this.activity).setVisibility(View.VISIBLE);
            }
        } else if (NotificacionesActivity.getTramCorreoLayout(this.activity).getVisibility() == View.VISIBLE) {
            NotificacionesActivity.getTramCorreoLayout(this.activity).setVisibility(View.GONE);
        }
    }
}
