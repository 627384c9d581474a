package com.telsaren.livevideochatcall;

import com.telsaren.livevideochatcall.AllActivty.SplashActivity;
import com.telsaren.livevideochatcall.ads.SplashOpenAdsliveVideo;

/**
 * Tasks without a target. kind 1: the app-open ad failed to load 3.5 s ago, so the splash stops
 * waiting for it and opens the next screen (once). kind 2: posted to the main thread after a
 * network request was measured, for a connection-quality listener; none is registered in the app.
 */
public final class HideAdTask implements Runnable {
    public final int kind;

    public HideAdTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                if (!SplashActivity.navigated && SplashOpenAdsliveVideo.currentActivity != null) {
                    SplashActivity.navigated = true;
                    SplashOpenAdsliveVideo.intentact(SplashOpenAdsliveVideo.currentActivity);
                }
                return;
            default:
                return;
        }
    }
}
