// Stand-in for the Google Mobile Ads SDK (not served here): plain, no network; loads call back with a loaded blank ad.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Runs the stand-in's callbacks later on the main thread, as the SDK does. */
public final class StandInAds {
    private StandInAds() {
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** A blank full-screen ad's show(): shown, impression, then dismissed later. */
    public static void showFullScreen(FullScreenContentCallback cb) {
        if (cb == null) {
            return;
        }
        cb.onAdShowedFullScreenContent();
        cb.onAdImpression();
        post(cb::onAdDismissedFullScreenContent);
    }
}
