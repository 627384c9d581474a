package com.telsaren.livevideochatcall;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own preference file (FIRST_APP, IS_FIRST_MAIN_NATIVE), created once by MainApplication.
 */
public final class AppPrefs {
    public static AppPrefs instance;

    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public AppPrefs(Context context) {
        this.preferences = context.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
        this.editor = this.preferences.edit();
    }
}
