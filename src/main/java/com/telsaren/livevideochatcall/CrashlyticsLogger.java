package com.telsaren.livevideochatcall;

import android.util.Log;

import java.util.logging.LogRecord;

/**
 * Only queries the Crashlytics debug log level; the record itself is not forwarded.
 */
public final class CrashlyticsLogger implements LogSink {
    @Override
    public final void log(LogRecord logRecord) {
        // 3 equals Log.DEBUG, so this asks whether debug logging is on for the FirebaseCrashlytics
        // tag.
        Log.isLoggable("FirebaseCrashlytics", 3);
    }
}
