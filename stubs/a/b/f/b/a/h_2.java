// Stand-in for the support library class android.support.v4.content.res.ResourcesCompat (ProGuard name a.b.f.b.a.h_2), on android.content.res.Resources.
package a.b.f.b.a;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class h_2 {
    /** getDrawable */
    public static Drawable a(Resources res, int id, Resources.Theme theme) {
        return res.getDrawable(id, theme);
    }

    /** getColor */
    public static int b(Resources res, int id, Resources.Theme theme) {
        return res.getColor(id, theme);
    }
}
