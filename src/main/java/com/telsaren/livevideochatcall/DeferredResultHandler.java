package com.telsaren.livevideochatcall;

/** A result whose delivery is posted for later (MultiTaskRunnable kind 14). */
public interface DeferredResultHandler {
    void deliverResult();
}
