/*
 * Entry point that returns a measurement implementation only when the device supports it. The
 * implementation exposes status lookup and source and trigger registration as ListenableFutures,
 * for callers that do not use coroutines.
 */
package com.telsaren.livevideochatcall;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.view.InputEvent;

import com.google.common.util.concurrent.ListenableFuture;

public abstract class MeasurementServiceFactory {
    /**
     * Builds a fresh MeasurementService and wrapper on each call, so the result is not cached.
     */
    public static final MeasurementServiceImpl obtain(Context context) {
        NullChecks.checkParameter(context, "context");
        int i2 = Build.VERSION.SDK_INT;
        ExtensionVersions extensionVersions = ExtensionVersions.INSTANCE;
        if (i2 >= 30) {
            extensionVersions.extensionVersion();
        }
        MeasurementService measurementService = null;
        // The measurement service is only created on API 30+ with extension version 5 or newer.
        if ((i2 >= 30 ? ExtensionVersions.INSTANCE.extensionVersion() : 0) >= 5) {
            measurementService = new MeasurementService(context);
        }
        if (measurementService != null) {
            return new MeasurementServiceImpl(measurementService);
        }
        // Null means the platform is below API 30 or the extension version is below 5. For
        // example, API 33 with extension version 4 returns null, so callers must check for null.
        return null;
    }

    public abstract ListenableFuture getMeasurementApiStatus();

    public abstract ListenableFuture registerSource(Uri uri, InputEvent inputEvent);

    public abstract ListenableFuture registerTrigger(Uri uri);
}
