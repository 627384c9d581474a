/*
 * Ad listener for native ad requests on two screens, chosen by screenType: 0 for the help screen,
 * any other value for the talk-language screen. Its callbacks only change static state that other
 * classes share, namely the loaded, requested and ad fields of ActivityHolder, and they read the
 * ad frames of HelpActivity and TalkLangActivity. A click clears all three fields for its screen.
 * A failed load clears the loaded flag and the ad; on the talk-language screen it can then show a
 * more-apps clone ad in the native ad's place when the remote switches allow it.
 */
package com.telsaren.livevideochatcall;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.telsaren.livevideochatcall.AllActivty.HelpActivity;
import com.telsaren.livevideochatcall.AllActivty.TalkLangActivity;
import com.telsaren.livevideochatcall.ads.FirebaseGetDatalivevideo.RemoteConfigManagerLive_Video;

public final class AdLoadListener2 extends AdListener {

    /**
     * Set once at construction; 0 sends every callback to the help-screen fields, and every other
     * value sends it to the talk-language fields.
     */
    public final int screenType;

    /**
     * Activity that made the request; its isFinishing result decides where a clone ad goes, and
     * otherwise it is the context the clone is shown with.
     */
    public final Activity activity;

    public AdLoadListener2(Activity activity, int screenType) {
        this.screenType = screenType;
        this.activity = activity;
    }

    @Override
    public final void onAdClicked() {
        // Requested is cleared along with loaded and the ad, so after a click the screen's state
        // reads as if no ad had been asked for.
        switch (this.screenType) {
            case 0:
                super.onAdClicked();

                ActivityHolder.helpNativeAdLoaded = false;
                ActivityHolder.helpNativeAdRequested = false;
                ActivityHolder.helpNativeAd = null;

                break;
            default:
                super.onAdClicked();

                ActivityHolder.talkLangNativeAdLoaded = false;
                ActivityHolder.talkLangNativeAdRequested = false;
                ActivityHolder.talkLangNativeAd = null;


                break;

        }

    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (this.screenType) {
            case 0:

                super.onAdFailedToLoad(loadAdError);

                loadAdError.getCode();
                loadAdError.toString();

                // Cleared before the fallback checks, so no branch below can leave a stale ad
                // marked as loaded.
                ActivityHolder.helpNativeAdLoaded = false;
                ActivityHolder.helpNativeAd = null;

                if (HelpActivity.adFrame != null) {

                    // When more-apps is enabled and its list has entries, helpNativeAdRequested
                    // stays true. An empty list, the else branch and a missing frame clear it.
                    if(ActivityHolder.showMoreAppNativeBannerHelp.equals("yes")){

                        if (RemoteConfigManagerLive_Video.moreapp_listlivevideo.size() > 0){
                            activity.isFinishing();
                        }else{
                            ActivityHolder.helpNativeAdRequested = false;
                        }

                    }else{
                        ActivityHolder.helpNativeAdRequested = false;

                    }

                } else {
                    ActivityHolder.helpNativeAdRequested = false;
                }

                break;
            default:

                super.onAdFailedToLoad(loadAdError);

                loadAdError.getCode();
                loadAdError.toString();

                ActivityHolder.talkLangNativeAdLoaded = false;

                ActivityHolder.talkLangNativeAd = null;

                // Both frames must exist even though only one is used; if either is null, nothing
                // is shown and requested is cleared.
                if (TalkLangActivity.bigNativeFrame != null && TalkLangActivity.smallNativeFrame != null) {

                    // Fall back to the "more apps" clone ad when the native ad failed.
                    if(ActivityHolder.moreAppLanguageAd.equals("yes")){

                        // An empty more-apps list shows nothing and clears
                        // talkLangNativeAdRequested.
                        if (RemoteConfigManagerLive_Video.moreapp_listlivevideo.size() > 0){
                            // When the loading activity is finishing and a live TalkLangActivity
                            // instance exists, the clone goes to that instance; in every other
                            // case control falls through to the show below with the original
                            // activity.
                            if (activity.isFinishing()) {
                                if (TalkLangActivity.instance != null && !TalkLangActivity.instance.isFinishing()) {
                                    // Only the exact string yes picks the big frame; any other
                                    // value picks the small one.
                                    if(ActivityHolder.languageNativeBigNativeShow.equals("yes")){
                                        AdViewHelper.showBigNativeCloneAd(TalkLangActivity.instance, TalkLangActivity.bigNativeFrame);
                                    }else{
                                        AdViewHelper.showSmallNativeCloneAd(TalkLangActivity.instance, TalkLangActivity.smallNativeFrame);
                                    }

                                    // Returning skips the show below, so the clone is placed only
                                    // once.
                                    return;
                                }
                            }

                            // After a clone is shown, by this path or the one above,
                            // talkLangNativeAdRequested is left set.
                            if(ActivityHolder.languageNativeBigNativeShow.equals("yes")){
                                AdViewHelper.showBigNativeCloneAd(activity, TalkLangActivity.bigNativeFrame);
                            }else{
                                AdViewHelper.showSmallNativeCloneAd(activity, TalkLangActivity.smallNativeFrame);
                            }

                        }else{
                            ActivityHolder.talkLangNativeAdRequested = false;
                        }

                    }else{
                        ActivityHolder.talkLangNativeAdRequested = false;

                    }

                } else {
                    ActivityHolder.talkLangNativeAdRequested = false;
                }

                break;

        }
    }
}
