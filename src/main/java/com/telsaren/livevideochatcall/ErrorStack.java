/*
 * Logs debug and JSON-error lines under its own static tag. getLogger updates this tag and,
 * through forTag, ErrorReporter's shared tag as well.
 */
package com.telsaren.livevideochatcall;

import android.util.Log;

import java.util.Arrays;

/** Tagged log calls of the meeting's public methods. */
public final class ErrorStack {
    public static String tag = "VideoSDK";

    public static LogSink getLogger(String name) {
        tag = name;
        return ErrorReporter.forTag(name);
    }

    public static void log(Object[] args) {
        // Arguments are joined by Arrays.toString, so ["join", 2] logs "[join, 2]".
        Log.d(tag, Arrays.toString(args));
    }

    public static void logJsonError() {
        Log.e(tag, "JSON error");
    }

    public static void reset() {
    }
}
