/*
 * Wraps a callback stub, a Bundle and an event code in a Runnable so a custom-tab event can be
 * delivered later. run() uses the code to pick which method of the stub's inner callback receives
 * the extras.
 */
package com.telsaren.livevideochatcall;

import android.os.Bundle;

public final class CustomTabCallbackTask implements Runnable {
    public final CustomTabsCallbackStub callback;
    public final Bundle extras;

    /* Selects which callback method run() forwards the extras to. */
    public final int eventType;

    public CustomTabCallbackTask(CustomTabsCallbackStub callbackStub, Bundle bundle, int i) {
        this.eventType = i;
        this.callback = callbackStub;
        this.extras = bundle;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.eventType) {
            case 0:
                this.callback.callback.onUnminimized(this.extras);
                break;
            case 1:
                this.callback.callback.onMessageChannelReady(this.extras);
                break;
            case 2:
                this.callback.callback.onWarmupCompleted(this.extras);
                break;
            // Any code other than 0, 1 or 2, for example 3 or -1, is delivered as onMinimized.
            default:
                this.callback.callback.onMinimized(this.extras);
                break;
        }
    }
}
