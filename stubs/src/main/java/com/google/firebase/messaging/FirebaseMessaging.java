// Stand-in for Firebase Cloud Messaging (not usable here): plain; no push service. The token is a local id kept in
// the messaging preferences. Members carry the names this app's code calls them by.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import com.telsaren.livevideochatcall.AppOptions;
import com.telsaren.livevideochatcall.MessagingAutoInit;

import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class FirebaseMessaging {
    private static FirebaseMessaging instance;
    private static ScheduledExecutorService syncExecutor;

    public final AppOptions firebaseApp;
    public final Context context;
    public final MessagingAutoInit autoInit;
    public final Executor initExecutor = Executors.newSingleThreadExecutor(r -> daemon(r, "Firebase-Messaging-Init"));

    private FirebaseMessaging(AppOptions firebaseApp) {
        this.firebaseApp = firebaseApp;
        this.context = firebaseApp.applicationContext;
        this.autoInit = new MessagingAutoInit(this);
    }

    private static Thread daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        return t;
    }

    public static synchronized FirebaseMessaging getInstance(AppOptions firebaseApp) {
        if (instance == null || instance.firebaseApp != firebaseApp) {
            instance = new FirebaseMessaging(firebaseApp);
        }
        return instance;
    }

    /** startSyncIfNecessary: there is no push service to sync with. */
    public void OooO0o() {
    }

    /** blockingGetToken: the local id, made once and kept in the messaging preferences. */
    public String OooO00o() {
        SharedPreferences prefs = context.getSharedPreferences("com.google.firebase.messaging", 0);
        synchronized (FirebaseMessaging.class) {
            String token = prefs.getString("stand_in_token", null);
            if (token == null) {
                token = UUID.randomUUID().toString();
                prefs.edit().putString("stand_in_token", token).apply();
            }
            return token;
        }
    }

    public static synchronized void enqueueTaskWithDelaySeconds(Runnable task, long delaySeconds) {
        if (syncExecutor == null) {
            syncExecutor = Executors.newSingleThreadScheduledExecutor(r -> daemon(r, "Firebase-Messaging-Topics-Io"));
        }
        syncExecutor.schedule(task, delaySeconds, TimeUnit.SECONDS);
    }
}
