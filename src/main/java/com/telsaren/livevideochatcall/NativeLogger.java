package com.telsaren.livevideochatcall;

import android.util.Log;

/**
 * The meeting engine's log sink: WebRTC's injectable logger (MultiTypeHandler kind 9) hands native
 * log lines to NativeLogger.logger, which writes them to logcat.
 */
public class NativeLogger {
    public static NativeLogger logger;

    public void log(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }
}
