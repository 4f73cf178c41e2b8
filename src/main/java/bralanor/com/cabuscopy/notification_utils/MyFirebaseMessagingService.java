package bralanor.com.cabuscopy.notification_utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import bralanor.com.cabuscopy.R;
import bralanor.com.cabuscopy.activity.Notification;

/**
 * Receives the push messages: counts them for the notification badges, posts each as a system
 * notification and keeps the registration token where SignUp reads it.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Messages received since the Notification screen was last opened (it resets this to 0).
     */
    public static int notification_count = 0;

    /**
     * Id for the next posted notification; never reset, so ids stay distinct from those still shown.
     */
    private static int notification_id = (int) System.currentTimeMillis();

    /**
     * Counts the message, posts it and broadcasts "custom-event-name" with the new count as the
     * String extra "count", which each open screen writes into its badge.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        notification_count++;

        String title = getString(R.string.app_name);
        String body = remoteMessage.getData().get("message");
        if (remoteMessage.getNotification() != null) {
            if (remoteMessage.getNotification().getTitle() != null) {
                title = remoteMessage.getNotification().getTitle();
            }
            body = remoteMessage.getNotification().getBody();
        }

        NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mNotificationManager.createNotificationChannel(new NotificationChannel("notify_001",
                    "Notification Channel", NotificationManager.IMPORTANCE_HIGH));
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                new Intent(this, Notification.class), PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "notify_001")
                .setSmallIcon(R.drawable.logo)
                .setContentTitle(title)
                .setContentText(body)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        // Each message gets its own id, so messages stack instead of replacing each other.
        mNotificationManager.notify(++notification_id, mBuilder.build());

        Intent intent = new Intent("custom-event-name");
        intent.putExtra("count", String.valueOf(notification_count));
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Keeps the token in SharedPreferences "ah_firebase" under "regId".
     */
    @Override
    public void onNewToken(String token) {
        getSharedPreferences("ah_firebase", MODE_PRIVATE).edit().putString("regId", token).apply();
    }
}
