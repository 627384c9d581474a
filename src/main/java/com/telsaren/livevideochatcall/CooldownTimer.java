/*
 * Times the cooldown after an interstitial is dismissed. onFinish clears
 * CallModeHolder.cooldownActive so showAd may show ads again, and each tick does nothing.
 */
package com.telsaren.livevideochatcall;

import android.os.CountDownTimer;

import com.telsaren.livevideochatcall.AllActivty.SplashActivity;

public final class CooldownTimer extends CountDownTimer {
    public CooldownTimer(long j, long j2) {
        super(j, j2);
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        boolean z = SplashActivity.paused;
        CallModeHolder.cooldownActive = false;
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long j) {
        boolean z = SplashActivity.paused;
    }
}
