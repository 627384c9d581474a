/*
 * Static logging shims for the engine: messages and exceptions go to logcat under the VideoSDK
 * tag, with arrays printed by Arrays.toString, and getLogger returns ErrorReporter's sink for a
 * tag.
 */
package com.telsaren.livevideochatcall;

import android.util.Log;

import java.util.Arrays;

public final class LogManager {
    public static void log(Object[] args) {
        Log.d("VideoSDK", Arrays.toString(args));
    }

    public static void logEntry() {
    }

    public static LogSink getLogger(String tag) {
        return ErrorReporter.forTag(tag);
    }

    public static void reportError() {
        Log.e("VideoSDK", "JSON error");
    }

    public static void reportException(Object[] args) {
        Log.e("VideoSDK", Arrays.toString(args));
    }
}
