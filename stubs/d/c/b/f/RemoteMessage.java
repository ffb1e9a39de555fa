// Stand-in for Firebase's RemoteMessage under its half-renamed name d.c.b.f.RemoteMessage: the one message class, so it is also a c_2, a com.google...RemoteMessage and a push.PushMessage.
package d.c.b.f;

import java.util.Map;

public class RemoteMessage extends c_2 {

    public RemoteMessage(Map<String, String> data) {
        super(data);
    }
}
