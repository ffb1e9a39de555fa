// Stand-in for Firebase's com.google.firebase.messaging.RemoteMessage: a push message wrapping its data map.
package com.google.firebase.messaging;

import java.util.Map;

import push.PushMessage;

public class RemoteMessage extends PushMessage {

    public RemoteMessage(Map<String, String> data) {
        super(data);
    }

    public Map<String, String> getData() {
        return getBody();
    }
}
