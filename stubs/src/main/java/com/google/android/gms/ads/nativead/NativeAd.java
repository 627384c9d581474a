// Stand-in for the Google Mobile Ads SDK (not served here): plain, no network; loads call back with a loaded blank ad.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

/** A blank native ad: no icon, headline, body or call to action. */
public class NativeAd {
    public Image getIcon() {
        return null;
    }

    public String getHeadline() {
        return null;
    }

    public String getBody() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
