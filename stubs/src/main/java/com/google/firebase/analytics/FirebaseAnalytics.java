// Stand-in for Firebase Analytics (not usable here): plain; events are only written to the log (android.util.Log, tag FirebaseAnalytics).
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** logEvent under the name the app calls it by: (params, event name). */
    public void OooO00o(Bundle params, String name) {
        Log.i("FirebaseAnalytics", "event " + name + (params == null || params.isEmpty() ? "" : " " + params));
    }
}
