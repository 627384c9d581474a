package com.telsaren.livevideochatcall;

import android.content.Context;
import android.content.SharedPreferences;

/** The messaging preferences that keep the proxy flags (proxy_notification_initialized, proxy_retention). */
public final class ProxyPreferences {
    public static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences("com.google.firebase.messaging", 0);
    }
}
