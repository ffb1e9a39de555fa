// Stand-in for the support library class android.support.v4.app.ActivityCompat (ProGuard name a.b.f.a.b_2), on android.app.Activity.
package a.b.f.a;

import android.app.Activity;

public class b_2 extends a.b.f.b.a_2 {
    /** requestPermissions */
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
