package com.telsaren.livevideochatcall;

import com.telsaren.livevideochatcall.AllActivty.SplashActivity;

/**
 * Delayed actions. kind 21: the splash delay is over, open the next screen (once per splash).
 */
public final class ActionRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ActionRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 21:
            default:
                SplashActivity.openNextScreen((SplashActivity) this.target);
                return;
        }
    }
}
