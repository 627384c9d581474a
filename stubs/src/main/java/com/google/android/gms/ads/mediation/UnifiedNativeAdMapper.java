// Stand-in for the Google Mobile Ads mediation API (not served here): types and the members this app's adapter code calls; nothing in the stand-in drives them.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.List;

/** Maps an older-format native ad; nothing in the stand-in reads the mapped values back. */
public class UnifiedNativeAdMapper {
    public void setHeadline(String headline) {
    }

    public void setImages(List<NativeAd.Image> images) {
    }

    public void setBody(String body) {
    }

    public void setIcon(NativeAd.Image icon) {
    }

    public void setCallToAction(String callToAction) {
    }

    public void setAdvertiser(String advertiser) {
    }

    public void setStarRating(Double starRating) {
    }

    public void setStore(String store) {
    }

    public void setPrice(String price) {
    }

    public void setOverrideImpressionRecording(boolean value) {
    }

    public void setOverrideClickHandling(boolean value) {
    }

    /** Sets the ad's media content. */
    public void zzd(Object mediaContent) {
    }

    /** Sets the ad's extra values. */
    public void zze(Object extras) {
    }
}
