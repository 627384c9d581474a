/*
 * Mutable box around one int, starting at zero, that callers can share and update.
 */
package com.telsaren.livevideochatcall;

public final class IntHolder {
    public int value;
}
