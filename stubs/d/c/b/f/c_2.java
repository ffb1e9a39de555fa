// Stand-in for Firebase's RemoteMessage under its ProGuard name d.c.b.f.c_2 (b() = getData()).
package d.c.b.f;

import java.util.Map;

public class c_2 extends com.google.firebase.messaging.RemoteMessage {

    public c_2(Map<String, String> data) {
        super(data);
    }

    public Map<String, String> b() {
        return getData();
    }
}
