/*
 * Plain mutable holder of a float ratio and two int fields, mode and flags.
 */
package com.telsaren.livevideochatcall;

public final class ViewMetrics {
    public float ratio;
    public int mode;
    public int flags;
}
