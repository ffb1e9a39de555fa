package app.callbacks;

import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONException;

/**
 * Recibe los mensajes push; cada pantalla atiende el mensaje en onResult.
 */
public interface PushListener {

    void onResult(final RemoteMessage message) throws JSONException;
}
