/*
 * Writes a message to logcat at debug level under the given tag.
 */
package com.telsaren.livevideochatcall;

import android.util.Log;

public final class LogPrinter {
    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
