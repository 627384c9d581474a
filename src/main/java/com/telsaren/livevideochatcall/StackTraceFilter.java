/*
 * Contract for mapping a stack trace array to a filtered array.
 */
package com.telsaren.livevideochatcall;

public interface StackTraceFilter {
    StackTraceElement[] filter(StackTraceElement[] trace);
}
