/*
 * Runnable that sets up ads for the main activity in two steps chosen by its action code: code 0
 * initializes the Mobile Ads SDK and then posts a new task with code 1 to the UI thread, and any
 * other code loads a rewarded ad.
 */
package com.telsaren.livevideochatcall;

import com.google.android.gms.ads.MobileAds;
import com.telsaren.livevideochatcall.AllActivty.LiveTalkMainAct;

public final class AdInitTask implements Runnable {
    public final int action;
    public final LiveTalkMainAct activity;

    public AdInitTask(LiveTalkMainAct liveTalkMainAct, int i) {
        this.action = i;
        this.activity = liveTalkMainAct;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LiveTalkMainAct liveTalkMainAct = this.activity;
        switch (this.action) {
            case 0:
                int i = LiveTalkMainAct.rateCount;
                MobileAds.initialize(liveTalkMainAct, new AdsInitListener());
                // Posting through runOnUiThread puts the rewarded-ad load on the main thread after
                // initialize has been called, whatever thread ran code 0.
                liveTalkMainAct.runOnUiThread(new AdInitTask(liveTalkMainAct, 1));
                return;
            default:
                int i2 = LiveTalkMainAct.rateCount;
                liveTalkMainAct.loadRewardedAd();
                return;
        }
    }
}
