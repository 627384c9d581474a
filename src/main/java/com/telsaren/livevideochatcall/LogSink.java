package com.telsaren.livevideochatcall;

import android.util.Log;

import java.util.Arrays;
import java.util.logging.LogRecord;

/**
 * A place log lines go: a tagged log target of the engine (ErrorReporter, ErrorStack.getLogger,
 * LogManager.getLogger), or a record sink such as CrashlyticsLogger and LogFileWriter. The static
 * methods write the engine's tagged messages to logcat.
 */
public interface LogSink {
    default void log(LogRecord logRecord) {
    }

    default void log(long timestamp, String message) {
    }

    default void log(String message) {
    }

    default String readContents() {
        return null;
    }

    default void close() {
    }

    static void error(Object... args) {
        Log.e("VideoSDK", Arrays.toString(args));
    }

    static void write(Object... args) {
        Log.w("VideoSDK", Arrays.toString(args));
    }

    static void log(Object... args) {
        Log.i("VideoSDK", Arrays.toString(args));
    }
}
