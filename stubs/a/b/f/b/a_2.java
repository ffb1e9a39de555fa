// Stand-in for the support library class android.support.v4.content.ContextCompat (ProGuard name a.b.f.b.a_2), on android.content.Context.
package a.b.f.b;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Process;

public class a_2 {
    /** checkSelfPermission */
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    /** getColor */
    public static int c(Context context, int id) {
        return context.getColor(id);
    }

    /** getDrawable */
    public static Drawable a(Context context, int id) {
        return context.getDrawable(id);
    }
}
