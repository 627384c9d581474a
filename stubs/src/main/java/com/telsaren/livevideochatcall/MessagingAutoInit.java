// Stand-in for Firebase Messaging's auto-init holder (FirebaseMessaging.AutoInit, renamed MessagingAutoInit in this
// app's code): keeps the auto-init flag, read from the messaging preferences.
package com.telsaren.livevideochatcall;

import com.google.firebase.messaging.FirebaseMessaging;

public final class MessagingAutoInit {
    /** The FirebaseMessaging this belongs to. */
    public final Object messaging;
    /** The data-collection event subscriber and handler; the stand-in has none. */
    public Object subscriber;
    public Object eventHandler;
    public Boolean autoInitEnabled;
    private boolean initialized;

    public MessagingAutoInit(FirebaseMessaging messaging) {
        this.messaging = messaging;
    }

    public synchronized void initialize() {
        if (initialized) {
            return;
        }
        FirebaseMessaging m = (FirebaseMessaging) messaging;
        android.content.SharedPreferences prefs = m.context.getSharedPreferences("com.google.firebase.messaging", 0);
        if (prefs.contains("auto_init")) {
            autoInitEnabled = prefs.getBoolean("auto_init", false);
        }
        initialized = true;
    }
}
