/*
 * Handles a finished native ad load for the help screen (screenType 0) or the talk-language screen
 * (any other value), with the same convention and ActivityHolder fields as AdLoadListener2. It
 * first records the ad and sets the loaded flag, then shows the ad only if that screen's frames
 * exist. The help ad goes to HelpActivity.adFrame through NativeAdHelper. The talk-language ad
 * goes to the big or small frame through AdViewHelper, on the live TalkLangActivity instance when
 * the loading activity is finishing.
 */
package com.telsaren.livevideochatcall;

import android.app.Activity;

import com.google.android.gms.ads.nativead.NativeAd;
import com.telsaren.livevideochatcall.AllActivty.HelpActivity;
import com.telsaren.livevideochatcall.AllActivty.TalkLangActivity;

public final class NativeAdLoadedHandler implements NativeAd.OnNativeAdLoadedListener {

    public final int screenType;

    public final Activity activity;

    public NativeAdLoadedHandler(Activity activity, int screenType) {
        this.screenType = screenType;
        this.activity = activity;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {

        switch (this.screenType) {
            case 0:
                // The flag and ad are stored before any show, so even when no frame exists below,
                // the ad stays recorded as loaded.
                ActivityHolder.helpNativeAdLoaded = true;

                ActivityHolder.helpNativeAd = nativeAd;

                // With a null frame the ad is only kept, not shown.
                if (HelpActivity.adFrame != null) {
                    activity.isFinishing();

                    NativeAdHelper.showNativeAd(activity, HelpActivity.adFrame);
                }

                break;
            default:
                ActivityHolder.talkLangNativeAdLoaded = true;
                ActivityHolder.talkLangNativeAd = nativeAd;

                // Both frames must be non-null even though one is used; otherwise the ad is only
                // stored.
                if (TalkLangActivity.bigNativeFrame != null && TalkLangActivity.smallNativeFrame != null) {
                    // The loading activity is gone: show the ad on the live TalkLangActivity instead.
                    if (activity.isFinishing()) {
                        // If no live instance exists, control falls through and the ad is shown
                        // with the finishing activity.
                        if (TalkLangActivity.instance != null && !TalkLangActivity.instance.isFinishing()) {

                            if (ActivityHolder.languageNativeBigNativeShow.equals("yes")) {
                                AdViewHelper.showNativeAd(TalkLangActivity.instance, TalkLangActivity.bigNativeFrame);
                            } else {
                                AdViewHelper.showNativeAd(TalkLangActivity.instance, TalkLangActivity.smallNativeFrame);
                            }

                            // Returning skips the show below, so the ad is placed only once.
                            return;
                        }
                    }

                    // Only the exact string yes selects the big frame; any other value selects the
                    // small one.
                    if (ActivityHolder.languageNativeBigNativeShow.equals("yes")) {
                        AdViewHelper.showNativeAd(activity , TalkLangActivity.bigNativeFrame);
                    } else {
                        AdViewHelper.showNativeAd(activity , TalkLangActivity.smallNativeFrame);
                    }
                }

                break;

        }
    }

}
