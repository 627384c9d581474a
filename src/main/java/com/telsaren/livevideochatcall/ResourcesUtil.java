/*
 * Static wrappers over platform calls for memory-backed resource tables, resource loaders, process
 * exit history and SDK extension versions. Each wrapper passes its arguments straight to the
 * framework method.
 */
package com.telsaren.livevideochatcall;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.res.loader.ResourcesLoader;
import android.content.res.loader.ResourcesProvider;
import android.os.ParcelFileDescriptor;
import android.os.ext.SdkExtensions;
import android.system.ErrnoException;
import android.system.Os;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.List;

public abstract class ResourcesUtil {
    public static FileDescriptor createMemfd() throws ErrnoException {
        // Flags 0 creates the anonymous memory file with no extra flags; the name only labels it.
        return Os.memfd_create("temp.arsc", 0);
    }

    public static List getHistoricalExitReasons(ActivityManager activityManager) {
        // A null package name matches the caller's own packages. Pid 0 and max 0 ask for every
        // recorded exit of any process.
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static int getSdkExtensionVersion() {
        return SdkExtensions.getExtensionVersion(1000000);
    }

    public static ResourcesProvider loadResourcesProvider(ParcelFileDescriptor parcelFileDescriptor) throws IOException {
        return ResourcesProvider.loadFromTable(parcelFileDescriptor, null);
    }

    public static ResourcesLoader newResourcesLoader() {
        return new ResourcesLoader();
    }

    public static void noop() {
    }

    public static void logExitInfo(ApplicationExitInfo applicationExitInfo) {
        applicationExitInfo.toString();
    }
}
