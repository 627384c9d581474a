package com.telsaren.livevideochatcall;

import android.util.Log;

/**
 * Debug log of the call-statistics analyzer (AppUtils.analyzeStats): lines go to logcat at debug level.
 */
public final class DebugLog {
    private DebugLog() {
    }

    public static void log(String message) {
        Log.d("DebugLog", message);
    }
}
