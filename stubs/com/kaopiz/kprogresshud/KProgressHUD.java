// Stand-in for KProgressHUD under its real names: the same HUD as its ProGuard name d.e.a.g_2, which it hands on to.
package com.kaopiz.kprogresshud;

import android.content.Context;

import d.e.a.g_2;

public class KProgressHUD {

    public enum Style { SPIN_INDETERMINATE, PIE_DETERMINATE, ANNULAR_DETERMINATE, BAR_DETERMINATE }

    private final g_2 hud;

    public KProgressHUD(Context context) {
        hud = new g_2(context);
    }

    public KProgressHUD setStyle(Style style) {
        hud.a(g_2.Style.valueOf(style.name()));
        return this;
    }

    public KProgressHUD setCancellable(boolean cancellable) {
        hud.a(cancellable);
        return this;
    }

    public KProgressHUD setAnimationSpeed(int scale) {
        hud.f = scale;
        return this;
    }

    public KProgressHUD setLabel(String label) {
        hud.a(label);
        return this;
    }

    public KProgressHUD setDimAmount(float dimAmount) {
        hud.a(dimAmount);
        return this;
    }

    public KProgressHUD show() {
        hud.a();
        return this;
    }

    public boolean isShowing() {
        return hud.isShowing();
    }

    /** dismiss */
    public void b() {
        hud.b();
    }
}
