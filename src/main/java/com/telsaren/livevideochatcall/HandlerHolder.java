package com.telsaren.livevideochatcall;

/**
 * Holds the main-thread Handler a MainThreadExecutor (kind 2) posts to.
 */
public class HandlerHolder {
    public Object handler;
}
