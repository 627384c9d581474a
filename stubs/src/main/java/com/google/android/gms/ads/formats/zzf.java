// Stand-in for the Google Mobile Ads mediation API (not served here): types and the members this app's adapter code calls; nothing in the stand-in drives them.
package com.google.android.gms.ads.formats;

/** Unified native ad loaded. */
public interface zzf {
    void zza(UnifiedNativeAd ad);
}
