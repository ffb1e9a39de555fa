// Stand-in for the support library class android.support.v4.app.NotificationCompat (ProGuard members), on android.app.Notification.Builder.
package a.b.f.a;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;

public class NotificationCompat {
    public static class Builder {
        /** mNotification: carries the small icon and the time */
        public Notification N = new Notification();
        /** mContentIntent */
        public PendingIntent f;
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
            N.when = System.currentTimeMillis();
        }

        /** setTicker */
        public Builder a(CharSequence s) {
            ticker = s;
            return this;
        }

        /** setContentTitle */
        public Builder b(CharSequence s) {
            title = s;
            return this;
        }

        /** setContentText */
        public Builder c(CharSequence s) {
            text = s;
            return this;
        }

        /** setShowWhen */
        public Builder a(boolean b) {
            showWhen = b;
            return this;
        }

        /** setAutoCancel */
        public Builder b(boolean b) {
            autoCancel = b;
            return this;
        }

        /** setSound */
        public Builder a(Uri uri) {
            sound = uri;
            return this;
        }

        /** build */
        public Notification a() {
            Notification.Builder builder = new Notification.Builder(context, channelId)
                    .setSmallIcon(N.icon)
                    .setWhen(N.when)
                    .setShowWhen(showWhen)
                    .setTicker(ticker)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setContentIntent(f)
                    .setAutoCancel(autoCancel);
            if (sound != null) {
                builder.setSound(sound);
            }
            return builder.build();
        }
    }
}
