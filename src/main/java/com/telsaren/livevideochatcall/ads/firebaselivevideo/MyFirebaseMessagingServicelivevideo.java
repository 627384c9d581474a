/*
 * Turns incoming push messages into a tappable system notification. onMessageReceived acts only
 * when a message has a notification part: it builds the message's data map from its bundle if
 * needed, takes one key/value pair from that map, and passes title, body and pair to
 * showNotificationlivevideo. That method creates the "notification_channel" channel and posts the
 * notification under a fixed id, so each new push replaces the previous one, and a tap opens
 * LiveTalkMainAct with the pair as extras. onNewToken does nothing.
 */
package com.telsaren.livevideochatcall.ads.firebaselivevideo;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;

import androidx.collection.ArrayMap;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.telsaren.livevideochatcall.AllActivty.LiveTalkMainAct;
import com.telsaren.livevideochatcall.PushMessage;
import com.telsaren.livevideochatcall.R;

import java.util.Map;

public class MyFirebaseMessagingServicelivevideo extends FirebaseMessagingService {

    private static final String NOTIFICATION_CHANEL_ID = "HEADS_UP_NOTIFICATION";
    private static final String CHANEL_NAME = "Heads Up Notification";

    @Override
    public void onMessageReceived(PushMessage remoteMessage) {
        NotificationChannel notificationChannel;

        notificationChannel = new NotificationChannel(
                NOTIFICATION_CHANEL_ID, CHANEL_NAME, NotificationManager.IMPORTANCE_HIGH
        );
        // Messages that carry only data and no notification part produce nothing.
        if (remoteMessage.getNotification() != null) {
            // Build the data map from the bundle, skipping keys reserved by the messaging SDK
            if (remoteMessage.data == null) {
                ArrayMap<String, String> dataMap = new ArrayMap<>();
                BaseBundle bundle = remoteMessage.bundle;
                for (String bundleKey : bundle.keySet()) {
                    Object bundleValue = bundle.get(bundleKey);
                    if (bundleValue instanceof String) {
                        String stringValue = (String) bundleValue;
                        if (!bundleKey.startsWith("google.") && !bundleKey.startsWith("gcm.") && !bundleKey.equals("from")
                                && !bundleKey.equals("message_type") && !bundleKey.equals("collapse_key")) {
                            dataMap.put(bundleKey, stringValue);
                        }
                    }
                }
                remoteMessage.data = dataMap;
            }
            String key = null, value = null;
            // The loop overwrites key and value on each pass, so only the entry visited last
            // reaches the notification; with an empty map both stay null.
            for (Object entryObject : remoteMessage.data.entrySet()) {
                Map.Entry entry = (Map.Entry) entryObject;
                key = (String) entry.getKey();
                value = (String) entry.getValue();
            }
            String title = remoteMessage.getNotification().title;
            String imageUrlString = remoteMessage.getNotification().imageUrl;
            // String.valueOf on a null Uri yields the text "null", not a null reference.
            String imageUrl = String.valueOf(imageUrlString != null ? Uri.parse(imageUrlString) : null);
            String contentTitle = remoteMessage.getNotification().body;
            showNotificationlivevideo(title, imageUrl, contentTitle, key, value);

        }
    }

    @Override
    public void onNewToken(String s) {

    }

    public void showNotificationlivevideo(String title, String smallIcon, String contentTitle, String key, String value) {
        Intent intent = new Intent(getApplicationContext(), LiveTalkMainAct.class);
        // Extras are attached only when a pair was found; otherwise the activity opens with no key
        // or value.
        if (key != null && value != null) {
            intent.putExtra("key", key);
            intent.putExtra("value", value);
        }

        // CLEAR_TOP brings an existing LiveTalkMainAct to the top by finishing any activities
        // above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT means every notification shares one
        // PendingIntent, whose extras are replaced by the newest ones; FLAG_IMMUTABLE is required
        // for PendingIntents on Android 12 and later.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), "notification_channel");

        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(contentTitle);
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        notificationBuilder.setAutoCancel(true);
        // The pattern starts with a delay and then alternates, so with these values the device
        // waits 1 s, vibrates 1 s, waits 1 s, vibrates 1 s, then waits 1 s.
        long[] pattern = {1000, 1000, 1000, 1000, 1000};
        notificationBuilder.setVibrate(pattern);
        notificationBuilder.setOnlyAlertOnce(true);
        notificationBuilder.setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationChannel channel = new NotificationChannel("notification_channel",
                "web_app",
                NotificationManager.IMPORTANCE_HIGH);

        // Recreating a channel with an existing id and the same values does nothing, so calling
        // this on every message is harmless; it has to come before notify.
        notificationManager.createNotificationChannel(channel);
        // The fixed id 0 makes each post replace the previous notification instead of adding a new
        // one.
        notificationManager.notify(0, notificationBuilder.build());
    }
}
