// Stand-in for Play services App Indexing's Thing under its ProGuard name d.c.a.a.c.d_2: its properties in a Bundle (field a).
package d.c.a.a.c;

import android.net.Uri;
import android.os.Bundle;

public class d_2 {
    public final Bundle a;

    d_2(Bundle properties) {
        this.a = properties;
    }

    public static class Builder {
        private final Bundle properties = new Bundle();

        /** setName */
        public Builder a(String name) {
            properties.putString("name", name);
            return this;
        }

        /** setUrl */
        public Builder a(Uri url) {
            properties.putString("url", url.toString());
            return this;
        }

        /** build */
        public d_2 a() {
            return new d_2(new Bundle(properties));
        }
    }
}
