/*
 * Listens for check changes on a switch and shows the macro-procedure email layout when it is
 * checked, hiding it when unchecked. The current visibility is tested first, so a repeated event
 * with the same state changes nothing.
 */
package app.ui;

import android.view.View;
import android.widget.CompoundButton;

import mx.gob.SyroDor.Activity.NotificacionesActivity;

public class ProcesosVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    public final NotificacionesActivity activity;

    public ProcesosVisibilityListener(NotificacionesActivity activity) {
        this.activity = activity;
    }

    /**
     * The buttonView argument is ignored; only isChecked decides. A layout in INVISIBLE state is
     * left alone in both directions.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if (NotificacionesActivity.getMacroCorreoLayout(this.activity).getVisibility() == View.GONE) {
                NotificacionesActivity.getMacroCorreoLayout(this.activity).setVisibility(View.VISIBLE);
            }
        } else if (NotificacionesActivity.getMacroCorreoLayout(this.activity).getVisibility() == View.VISIBLE) {
            NotificacionesActivity.getMacroCorreoLayout(this.activity).setVisibility(View.GONE);
        }
    }
}
