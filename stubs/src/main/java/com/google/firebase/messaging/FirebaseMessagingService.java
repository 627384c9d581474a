// Stand-in for Firebase Cloud Messaging's service base (not usable here): plain; nothing delivers pushes, a test may
// call onMessageReceived with a PushMessage built from a data map.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.telsaren.livevideochatcall.PushMessage;

public abstract class FirebaseMessagingService extends Service {
    public void onMessageReceived(PushMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
