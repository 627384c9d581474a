package com.telsaren.livevideochatcall;

import android.content.Context;

import java.io.File;

/**
 * Multidex set-up for the application's secondary dex files. Every supported Android version
 * (minSdk 24) runs ART, which loads all classes*.dex of the APK itself, so there is nothing to
 * extract: install only records that set-up is done.
 */
public final class MultiDexHelper {
    public static boolean installed;

    private MultiDexHelper() {
    }

    public static void install(Context context, File sourceDir, File dataDir) {
        installed = true;
    }
}
