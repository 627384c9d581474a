package com.telsaren.livevideochatcall;

/** Holds a runnable that is run at most once (MultiTaskRunnable kind 6 clears it after running). */
public final class OnceRunnable {
    public Runnable runnable;

    public OnceRunnable(Runnable runnable) {
        this.runnable = runnable;
    }
}
