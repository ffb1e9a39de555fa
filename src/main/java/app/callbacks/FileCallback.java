package app.callbacks;

import com.google.firebase.messaging.RemoteMessage;

import d.c.b.f.c_2;

import org.json.JSONException;

import push.PushMessage;

/**
 * Recibe los mensajes push; cada pantalla atiende el mensaje bajo uno de los nombres del mensaje
 * (c_2, RemoteMessage o PushMessage) y los demás pasan al siguiente.
 */
public interface FileCallback {

    default void onPushReceived(final d.c.b.f.RemoteMessage message) throws JSONException {
        onResult((c_2) message);
    }

    default void onResult(final c_2 message) throws JSONException {
        onResult((RemoteMessage) message);
    }

    default void onResult(final RemoteMessage message) {
        onResult((PushMessage) message);
    }

    default void onResult(final PushMessage message) {
    }
}
