/*
 * Holds one process-wide atomic boolean, starting false, shared through a static field.
 */
package com.telsaren.livevideochatcall;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class InitializationFlag {

    public static final AtomicBoolean initialized = new AtomicBoolean(false);
}
