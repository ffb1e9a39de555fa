/*
 * Handles incoming FCM messages whose "data" entry holds a JSON string. A numeric "badge" sets the
 * launcher icon count and is saved through ServiceHelper. For the COMMENT and ADVANCE notification
 * types, every registered push listener gets the raw message. When the payload has title and
 * alert, a system notification is also posted that opens DashboardActivity. Its channel is named
 * after the payload's idGlobal.
 */
package mx.gob.SyroDor.Services;

import android.support.v4.app.NotificationCompat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import com.gobmx.SyroDor.R;
import com.google.firebase.messaging.FirebaseMessagingService;

import com.google.firebase.messaging.RemoteMessage;
import me.leolin.shortcutbadger.ShortcutBadger;
import app.gateway.ServiceHelper;

import java.util.Random;

import mx.gob.SyroDor.Activity.DashboardActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class MiFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        String pushId = remoteMessage.getData().get("push_id");
        String time = remoteMessage.getData().get("time");
        String dataString = remoteMessage.getData().get("data");
        String channel = remoteMessage.getData().get("channel");

        // Drop the message when its data payload is not valid JSON
        if(dataString != null){
            try {
                JSONObject data = new JSONObject(dataString);
            } catch (JSONException e) {
                return;
            }
        }

        if (remoteMessage.getData() != null) {
            // The data map is wrapped as JSON so the same accessors and JSONException handling
            // apply to every field.
            JSONObject customData = new JSONObject(remoteMessage.getData());
            try {

                // getString throws when "data" is absent, so such messages fall through to the
                // catch and are only logged.
                String strData = customData.getString("data");
                JSONObject json = new JSONObject(strData);

                if (json.has("badge")) {
                    // A non-numeric badge throws here, which skips the type handling below as
                    // well.
                    int badge = json.getInt("badge");
                    ShortcutBadger.applyCount(getApplicationContext(), badge);
                    ServiceHelper.saveNotificationCount(badge);
                }

                // The comparison ignores case through toUpperCase. Any other type, or a missing
                // type, gets only the badge handling.
                if(json.has("notificationType") && (json.getString("notificationType").toUpperCase().equals("COMMENT") ||
                        json.getString("notificationType").toUpperCase().equals("ADVANCE"))){
                    // Listeners are called in list order, and all of them run before any
                    // notification is built.
                    for(int i = 0;i< ServiceHelper.pushListeners.size();i++) {
                        ServiceHelper.pushListeners.get(i).onResult(remoteMessage);
                    }

                    // The COMMENT and ADVANCE branches currently build identical notifications.
                    if(json.getString("notificationType").toUpperCase().equals("COMMENT")) {
                        if(json.has("title") && json.has("alert")) {

                            String asunto = json.getString("title");
                            String body = json.getString("alert");
                            // Once title and alert exist, idGlobal is also required. If it is
                            // missing, the throw is caught below and nothing is posted.
                            String codigo = json.getString("idGlobal");

                            Context context = this;
                            Intent notificationIntent = new Intent(context, DashboardActivity.class);
                            // FLAG_ONE_SHOT lets this PendingIntent be sent only once. Tapping the
                            // notification opens DashboardActivity.
                            PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_ONE_SHOT);
                            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                            Resources res = context.getResources();
                            Bitmap icon = BitmapFactory.decodeResource(res, R.drawable.check_icon);
                            // The channel id is idGlobal, so each distinct id gets its own
                            // channel. On Android O and later the channel must exist before
                            // notify, which is done below.
                            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, codigo);

                            // The small icon and the content intent are set through the builder's
                            // fields rather than its setters.
                            builder.mNotification.icon = R.drawable.icon48;
                            builder.setTicker(codigo);
                            builder.setAutoCancel(true);
                            builder.setContentTitle(asunto);
                            builder.setContentText(body);
                            builder.setShowWhen(true);
                            builder.setSound(alarmSound);
                            builder.mContentIntent = contentIntent;
                            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                // Creating a channel whose id already exists keeps the user's
                                // settings for it, so repeat messages with the same idGlobal are
                                // harmless.
                                notificationManager.createNotificationChannel(new NotificationChannel(codigo, codigo, NotificationManager.IMPORTANCE_DEFAULT));
                            }
                            // Builds the notification and issues it.
                            notificationManager.notify(randomInRange(0, 100), builder.build());
                        }
                    }else{
                        // This branch handles ADVANCE messages and needs the same title, alert and
                        // idGlobal keys.
                        if(json.has("title") && json.has("alert")){

                            String asunto = json.getString("title");
                            String body = json.getString("alert");
                            String codigo = json.getString("idGlobal");

                            Context context = this;
                            Intent notificationIntent = new Intent(context, DashboardActivity.class);
                            PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_ONE_SHOT);
                            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                            Resources res = context.getResources();
                            Bitmap icon = BitmapFactory.decodeResource(res, R.drawable.check_icon);

                            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, codigo);

                            builder.mNotification.icon = R.drawable.icon48;
                            builder.setTicker(codigo);
                            builder.setAutoCancel(true);
                            builder.setContentTitle(asunto);
                            builder.setContentText(body);
                            builder.setShowWhen(true);
                            builder.setSound(alarmSound);
                            builder.mContentIntent = contentIntent;
                            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                notificationManager.createNotificationChannel(new NotificationChannel(codigo, codigo, NotificationManager.IMPORTANCE_DEFAULT));
                            }
                            // Builds the notification and issues it.
                            notificationManager.notify(randomInRange(0, 100), builder.build());


                        }

                    }

                }

            } catch (JSONException e) {
                // Malformed or missing fields are printed, and the message is otherwise dropped.
                e.printStackTrace();
            }

        }
    }

    /**
     * Returns a random int with both ends inclusive. For example, (0, 100) calls nextInt(101) and
     * yields 0 to 100, so two notifications can draw the same id, and the later one replaces the
     * earlier.
     */
    public static int randomInRange(int start, int end) {

        // Equal bounds are rejected too, so callers must pass start strictly below end.
        if (start >= end) {
            throw new IllegalArgumentException("max must be greater than min");
        }

        Random random = new Random();
        // A new Random is created on each call. Adding 1 makes end reachable, since nextInt
        // excludes its bound.
        return random.nextInt((end - start) + 1) + start;
    }

}
