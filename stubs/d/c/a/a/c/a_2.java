// Stand-in for Play services App Indexing's Action under its ProGuard name d.c.a.a.c.a_2: its properties in a Bundle (field a).
package d.c.a.a.c;

import android.os.Bundle;

public class a_2 {
    public final Bundle a;

    a_2(Bundle properties) {
        this.a = properties;
    }

    public static class Builder {
        /** the action's properties */
        public final Bundle a = new Bundle();

        public Builder(String type) {
            a.putString("type", type);
        }

        /** build */
        public a_2 a() {
            return new a_2(new Bundle(a));
        }
    }
}
