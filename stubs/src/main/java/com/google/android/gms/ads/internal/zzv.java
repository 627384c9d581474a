// Stand-in for a Google Mobile Ads internal (service locator zzv, not served here): only the clock this app's code asks it for.
package com.google.android.gms.ads.internal;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

public final class zzv {
    private zzv() {
    }

    public static Clock zzC() {
        return DefaultClock.getInstance();
    }
}
