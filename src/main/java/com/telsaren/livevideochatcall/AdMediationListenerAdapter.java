/*
 * Every event sent to the listener carries the adapter given at construction as its first
 * argument. Most AdListener callbacks pass straight through. A load is signalled only when zza
 * receives the UnifiedNativeAd, copies it into a NativeAdMapper and hands that mapper on. zzb and
 * zzc relay their zzbgr arguments the same way, to the listener's zze and zzd.
 */
package com.telsaren.livevideochatcall;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.zzf;
import com.google.android.gms.ads.formats.zzg;
import com.google.android.gms.ads.formats.zzi;
import com.google.android.gms.ads.mediation.MediationNativeListener;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.internal.ads.zzbgr;

/**
 * A wrapper class that forwards the AdListener events to
 * {@link MediationNativeListener}.
 */
public final class AdMediationListenerAdapter extends AdListener
        implements zzi, zzg,
        zzf  {

    /**
     * The adapter reported to the listener with every event.
     */
    public final AbstractAdViewAdapter adapter;

    /**
     * The {@link MediationNativeListener} that receives the forwarded events.
     */
    public final MediationNativeListener listener;

    public AdMediationListenerAdapter(AbstractAdViewAdapter adapter, MediationNativeListener
            listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public final void onAdClicked() {
        listener.onAdClicked(adapter);
    }

    @Override
    public final void onAdClosed() {
        listener.onAdClosed(adapter);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        listener.onAdFailedToLoad(adapter, loadAdError);
    }

    @Override
    public final void onAdImpression() {
        listener.onAdImpression(adapter);
    }

    /**
     * Left empty: the listener's onAdLoaded needs a mapper, so the load is reported from zza
     * instead, once the native ad's fields are copied.
     */
    @Override
    public final void onAdLoaded() {
        // Do nothing.
    }

    @Override
    public final void onAdOpened() {
        listener.onAdOpened(adapter);
    }

    @Override
    public final void zza(UnifiedNativeAd unifiedNativeAd) {
        // Each call builds a fresh mapper; the listener receives this copy, never the
        // UnifiedNativeAd itself.
        UnifiedNativeAdMapper mapper = new NativeAdMapper();
        mapper.setHeadline(unifiedNativeAd.zzh());
        mapper.setImages(unifiedNativeAd.zzk());
        mapper.setBody(unifiedNativeAd.zzf());
        mapper.setIcon(unifiedNativeAd.zzb());
        mapper.setCallToAction(unifiedNativeAd.zzg());
        mapper.setAdvertiser(unifiedNativeAd.zze());
        mapper.setStarRating(unifiedNativeAd.zzc());
        mapper.setStore(unifiedNativeAd.zzj());
        mapper.setPrice(unifiedNativeAd.zzi());
        mapper.zzd(unifiedNativeAd.zzd());
        // With both overrides true, the mapper takes impression recording and click handling on
        // itself rather than leaving them to the SDK.
        mapper.setOverrideImpressionRecording(true);
        mapper.setOverrideClickHandling(true);
        mapper.zze(unifiedNativeAd.zza());
        // Called last, so the listener only ever sees a mapper with every field already set.
        listener.onAdLoaded(adapter, mapper);
    }

    @Override
    public final void zzb(zzbgr zzbgr, String str) {
        listener.zze(adapter, zzbgr, str);
    }

    @Override
    public final void zzc(zzbgr zzbgr) {
        listener.zzd(adapter, zzbgr);
    }
}
