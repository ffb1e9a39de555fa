// Stand-in for ShortcutBadger under its ProGuard name f.b.a.c_2: a(Context,int) hands on to the real me.leolin.shortcutbadger.ShortcutBadger.applyCount.
package f.b.a;

import android.content.Context;

public class c_2 {

    public static boolean a(Context context, int badgeCount) {
        return me.leolin.shortcutbadger.ShortcutBadger.applyCount(context, badgeCount);
    }
}
