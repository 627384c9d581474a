/*
 * Holds a thrown exception in a serializable wrapper so a failure can be passed around as a value.
 */
package com.telsaren.livevideochatcall;

import java.io.Serializable;

public final class Failure implements Serializable {
    public final Throwable exception;

    public Failure(Throwable th) {
        this.exception = th;
    }
}
