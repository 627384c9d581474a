// Stand-in for the Google Mobile Ads mediation API (not served here): types and the members this app's adapter code calls; nothing in the stand-in drives them.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.List;

/** The older native-ad format; the stand-in never makes one. Getters under the names the app calls. */
public abstract class UnifiedNativeAd {
    /** Extra values. */
    public abstract Object zza();

    /** Icon. */
    public abstract NativeAd.Image zzb();

    /** Star rating. */
    public abstract Double zzc();

    /** Media content. */
    public abstract Object zzd();

    /** Advertiser. */
    public abstract String zze();

    /** Body. */
    public abstract String zzf();

    /** Call to action. */
    public abstract String zzg();

    /** Headline. */
    public abstract String zzh();

    /** Price. */
    public abstract String zzi();

    /** Store. */
    public abstract String zzj();

    /** Images. */
    public abstract List<NativeAd.Image> zzk();
}
