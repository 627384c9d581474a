package com.telsaren.livevideochatcall;

import android.app.Activity;

import com.telsaren.livevideochatcall.AllActivty.SplashActivity;
import com.telsaren.livevideochatcall.ads.SplashOpenAdsliveVideo;

/**
 * Delayed tasks. kind 7: marks the thread of a MultiRoleTask's serial executor; kind 20: the
 * splash's "no internet" dialog was closed 3 s ago, check the network again; kind 22: the app-open
 * ad was closed, leave the splash for the next screen (once).
 */
public final class ConnectTimeoutTask implements Runnable {
    public final Object target;
    public final int kind;

    public ConnectTimeoutTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 7:
                // The serial executor's ThreadLocal tells later submissions that they already run
                // on its thread.
                ((ThreadLocal) ((MultiRoleTask) this.target).quaternary).set(Boolean.TRUE);
                return;
            case 20: {
                SplashActivity activity = (SplashActivity) ((DialogDismissListener2) this.target).target;
                if (SplashActivity.isNetworkAvailable(activity)) {
                    activity.startSplash(activity.splashDelay);
                } else {
                    activity.dialogDismissed = false;
                    activity.showNetworkDialog();
                }
                return;
            }
            default: {
                // 22
                FullScreenAdCallback callback = (FullScreenAdCallback) this.target;
                if (!SplashActivity.navigated) {
                    SplashActivity.navigated = true;
                    SplashOpenAdsliveVideo.intentact((Activity) callback.owner);
                }
                return;
            }
        }
    }
}
