/*
 * Single-method logging callback taking a priority, tag, message and arguments.
 */
package com.telsaren.livevideochatcall;

public interface Logger3 {

    public void log(int priority, String tag, String message, Object... args);

}
