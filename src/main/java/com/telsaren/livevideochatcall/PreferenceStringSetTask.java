package com.telsaren.livevideochatcall;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

/**
 * A queue of strings kept in SharedPreferences under one key, the entries joined with a separator
 * (MultiTaskRunnable kind 19 writes it back).
 */
public final class PreferenceStringSetTask {
    public final SharedPreferences preferences;
    public final String key;
    public final String separator;
    public final ArrayDeque<String> entries = new ArrayDeque<>();

    public PreferenceStringSetTask(SharedPreferences preferences, String key, String separator) {
        this.preferences = preferences;
        this.key = key;
        this.separator = separator;
    }
}
