/*
 * Process-wide logging front end: getInstance lazily builds one AppLogger, which binds to a shared
 * FallbackProviderFactory created on first need. Every log method checks enabled first, and since
 * it starts false, nothing is formatted until a caller sets it true.
 */
package com.telsaren.livevideochatcall;

import java.util.Locale;

public final class AppLogger {
    /**
     * Volatile so the double-checked locking in getInstance never lets another thread see a partly
     * constructed instance.
     */
    public static volatile AppLogger instance;
    public boolean enabled = false;
    public final FallbackProviderFactory logger;

    public AppLogger() {
        FallbackProviderFactory fallbackProviderFactory;
        // Locking on the factory class lets only one thread create sharedInstance; every later
        // AppLogger reuses that same object.
        synchronized (FallbackProviderFactory.class) {
            if (FallbackProviderFactory.sharedInstance == null) {
                FallbackProviderFactory.sharedInstance = new FallbackProviderFactory(0);
            }
            fallbackProviderFactory = FallbackProviderFactory.sharedInstance;
        }
        this.logger = fallbackProviderFactory;
    }

    public static AppLogger getInstance() {
        if (instance == null) {
            synchronized (AppLogger.class) {
                if (instance == null) {
                    instance = new AppLogger();
                }
            }
        }
        return instance;
    }

    // The log output itself is stripped; only the formatting work remains.
    public final void logTrace() {
        if (enabled) {
            logger.getClass();
        }
    }

    public final void info() {
        if (enabled) {
            logger.getClass();
        }
    }

    public final void logDebug(String str, Object... objArr) {
        if (enabled) {
            // Once enabled, a format string that does not match its arguments throws here;
            // Locale.ENGLISH keeps digits and decimal points independent of the device locale.
            String.format(Locale.ENGLISH, str, objArr);
            logger.getClass();
        }
    }

    public final void logInfo(String str, Object... objArr) {
        if (enabled) {
            String.format(Locale.ENGLISH, str, objArr);
            logger.getClass();
        }
    }

    public final void logWarn(String str, Object... objArr) {
        if (enabled) {
            String.format(Locale.ENGLISH, str, objArr);
            logger.getClass();
        }
    }

    public final void logError(String str, Object... objArr) {
        if (enabled) {
            String.format(Locale.ENGLISH, str, objArr);
            logger.getClass();
        }
    }

    public final void flushLog() {
        if (enabled) {
            logger.getClass();
        }
    }
}
