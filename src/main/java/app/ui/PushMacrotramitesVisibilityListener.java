/*
 * Mirrors a switch's checked state onto MacroTramCmtLayout: checked makes it VISIBLE, unchecked
 * makes it GONE. Each change applies only when the layout is in the opposite state, so repeated
 * events are harmless.
 */
package app.ui;

import android.view.View;
import android.widget.CompoundButton;

import mx.gob.SyroDor.Activity.NotificacionesActivity;

public class PushMacrotramitesVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    public final NotificacionesActivity activity;

    public PushMacrotramitesVisibilityListener(NotificacionesActivity activity) {
        this.activity = activity;
    }

    /**
     * buttonView is unused. A layout that is INVISIBLE matches neither test and keeps that state.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if (NotificacionesActivity.getMacroTramCmtLayout(this.activity).getVisibility() == View.GONE) {
                NotificacionesActivity.getMacroTramCmtLayout(this.activity).setVisibility(View.VISIBLE);
            }
        } else if (NotificacionesActivity.getMacroTramCmtLayout(this.activity).getVisibility() == View.VISIBLE) {
            NotificacionesActivity.getMacroTramCmtLayout(this.activity).setVisibility(View.GONE);
        }
    }
}
