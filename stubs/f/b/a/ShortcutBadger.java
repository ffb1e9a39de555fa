// Stand-in for ShortcutBadger under its half-renamed name f.b.a.ShortcutBadger: a(Context,int) hands on to the real me.leolin.shortcutbadger.ShortcutBadger.applyCount.
package f.b.a;

import android.content.Context;

public class ShortcutBadger {

    public static boolean a(Context context, int badgeCount) {
        return me.leolin.shortcutbadger.ShortcutBadger.applyCount(context, badgeCount);
    }
}
