// Stand-in for a Google Mobile Ads internal (logging helper zzdo, not served here): only the member this app's code calls.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzdo {
    private zzdo() {
    }

    public static void zzf(String tag, String message) {
        Log.d(tag, message);
    }
}
