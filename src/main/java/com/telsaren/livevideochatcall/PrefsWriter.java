/*
 * Writes single values to SharedPreferences through a lazily created singleton. initPreferences
 * gives a DispatchRunnable to a single-thread executor. Each put method first calls it with the
 * application context from AppOptions, then writes only if preferences is already set when it
 * checks again. A put that finds no preferences or no context returns without storing anything.
 */
package com.telsaren.livevideochatcall;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PrefsWriter {
    public static final AppLogger LOG = AppLogger.getInstance();
    public static PrefsWriter INSTANCE;
    /**
     * Volatile, so the put methods see a value stored from another thread without locking.
     */
    public volatile SharedPreferences preferences;
    public final ExecutorService executor;

    public PrefsWriter(ExecutorService executor) {
        this.executor = executor;
    }

    public static Context getAppContext() {
        // current() is first called only as a probe: an IllegalStateException means no options
        // exist yet, and null is returned instead of a context.
        try {
            AppOptions.current();
        } catch (IllegalStateException e) {
            return null;
        }
        AppOptions options = AppOptions.current();
        options.checkNotDeleted();
        return options.appContext;
    }

    /**
     * Gets the singleton instance, initializing it if necessary.
     */
    public static synchronized PrefsWriter getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new PrefsWriter(Executors.newSingleThreadExecutor());
        }
        return INSTANCE;
    }

    public final synchronized void initPreferences(Context context) {
        // Nothing is scheduled when preferences already exist or no context is available.
        if (preferences == null && context != null) {
            executor.execute(new DispatchRunnable(9, this, context));
        }
    }
    /**
     * Takes the value before the key, unlike the other setters.
     */
    public final void putLong2(long value, String key) {
        if (preferences == null) {
            Context context = getAppContext();
            initPreferences(context);
            if (preferences == null) {
                return;
            }
        }
        preferences.edit().putLong(key, value).apply();
    }

    public final void putString2(String key, String value) {
        if (preferences == null) {
            Context context = getAppContext();
            initPreferences(context);
            if (preferences == null) {
                return;
            }
        }
        // A null value removes the key instead of storing anything.
        if (value == null) {
            preferences.edit().remove(key).apply();
        } else {
            preferences.edit().putString(key, value).apply();
        }
    }

    public final void putDouble(String key, double value) {
        if (preferences == null) {
            Context context = getAppContext();
            initPreferences(context);
            if (preferences == null) {
                return;
            }
        }
        // Stored as raw IEEE 754 bits in a long, e.g. 1.0 becomes 0x3FF0000000000000; read it back
        // with Double.longBitsToDouble.
        preferences.edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
    }
    public final void putBoolean2(String key, boolean value) {
        if (preferences == null) {
            Context context = getAppContext();
            initPreferences(context);
            if (preferences == null) {
                return;
            }
        }
        preferences.edit().putBoolean(key, value).apply();
    }

}
