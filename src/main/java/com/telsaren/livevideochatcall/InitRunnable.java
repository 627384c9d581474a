package com.telsaren.livevideochatcall;

import android.os.Handler;

/**
 * Start-up step of the call audio routing posted by MainApplication on API 31 and later (kind 0):
 * starts the audio controller's device router once, on the handler's thread.
 */
public final class InitRunnable implements Runnable {
    public final AudioController controller;
    public final boolean[] started;
    public final Handler handler;
    public final int kind;

    public InitRunnable(AudioController controller, boolean[] started, Handler handler, int kind) {
        this.controller = controller;
        this.started = started;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (!started[0]) {
            started[0] = true;
            controller.deviceRouter.start();
        }
    }
}
