// Stand-in for the support library class android.support.v4.app.NotificationCompat, on android.app.Notification.Builder.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;

public class NotificationCompat {
    public static class Builder {
        /** carries the small icon and the time */
        public Notification mNotification = new Notification();
        public PendingIntent mContentIntent;
        private final Context context;
        private final String channelId;
        private CharSequence ticker;
        private CharSequence title;
        private CharSequence text;
        private boolean showWhen = true;
        private boolean autoCancel;
        private Uri sound;

        public Builder(Context context, String channelId) {
            this.context = context;
            this.channelId = channelId;
            mNotification.when = System.currentTimeMillis();
        }

        public Builder setTicker(CharSequence s) {
            ticker = s;
            return this;
        }

        public Builder setContentTitle(CharSequence s) {
            title = s;
            return this;
        }

        public Builder setContentText(CharSequence s) {
            text = s;
            return this;
        }

        public Builder setShowWhen(boolean b) {
            showWhen = b;
            return this;
        }

        public Builder setAutoCancel(boolean b) {
            autoCancel = b;
            return this;
        }

        public Builder setSound(Uri uri) {
            sound = uri;
            return this;
        }

        public Notification build() {
            Notification.Builder builder = new Notification.Builder(context, channelId)
                    .setSmallIcon(mNotification.icon)
                    .setWhen(mNotification.when)
                    .setShowWhen(showWhen)
                    .setTicker(ticker)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setContentIntent(mContentIntent)
                    .setAutoCancel(autoCancel);
            if (sound != null) {
                builder.setSound(sound);
            }
            return builder.build();
        }
    }
}
