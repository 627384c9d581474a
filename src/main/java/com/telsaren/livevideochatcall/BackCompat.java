/*
 * Static helpers around Android back-navigation and intent APIs: a cast to OnBackInvokedCallback,
 * reading a Messenger extra, and registering a back callback at a fixed priority.
 */
package com.telsaren.livevideochatcall;

import android.content.Intent;
import android.os.Messenger;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class BackCompat {
    public static OnBackInvokedCallback toBackCallback(Object callback) {
        // Throws ClassCastException when callback is not an OnBackInvokedCallback.
        return (OnBackInvokedCallback) callback;
    }

    public static Object getClientMessenger(Intent intent) {
        // This class-typed overload exists only from API 33; it returns null when the extra is
        // absent.
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }

    // 1000000 is the overlay priority, ahead of default back callbacks.
    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(1000000, callback);
    }

}
