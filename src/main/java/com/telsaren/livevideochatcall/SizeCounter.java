/*
 * Holds a volatile int and a static updater that changes it atomically on any SizeCounter
 * instance.
 */
package com.telsaren.livevideochatcall;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class SizeCounter {

    public static final AtomicIntegerFieldUpdater SIZE_UPDATER
            = AtomicIntegerFieldUpdater.newUpdater(SizeCounter.class, "_size");

    private volatile int _size;

}
