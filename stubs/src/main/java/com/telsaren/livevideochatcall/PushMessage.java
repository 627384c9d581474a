// Stand-in for Firebase Cloud Messaging's RemoteMessage (renamed PushMessage in this app's code): built from a data
// map; the notification part comes from the keys gcm.n.title, gcm.n.body and gcm.n.image, as the service sends them.
package com.telsaren.livevideochatcall;

import android.os.Bundle;

import java.util.Map;

public final class PushMessage {
    public final Bundle bundle;
    /** The data entries; filled lazily by the reader from bundle. */
    public Map data;
    private Notification notification;

    public PushMessage(Map<String, String> dataMap) {
        bundle = new Bundle();
        for (Map.Entry<String, String> e : dataMap.entrySet()) {
            bundle.putString(e.getKey(), e.getValue());
        }
    }

    public Notification getNotification() {
        if (notification == null && (bundle.containsKey("gcm.n.title") || bundle.containsKey("gcm.n.body"))) {
            notification = new Notification(bundle.getString("gcm.n.title"), bundle.getString("gcm.n.body"), bundle.getString("gcm.n.image"));
        }
        return notification;
    }

    public static final class Notification {
        public final String title;
        public final String body;
        public final String imageUrl;

        Notification(String title, String body, String imageUrl) {
            this.title = title;
            this.body = body;
            this.imageUrl = imageUrl;
        }
    }
}
