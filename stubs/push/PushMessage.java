// Stand-in for the FCM RemoteMessage under the name push.PushMessage (getBody = its data map); RemoteMessage's other names extend it.
package push;

import java.util.Map;

public class PushMessage {
    private final Map<String, String> data;

    public PushMessage(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> getBody() {
        return data;
    }
}
