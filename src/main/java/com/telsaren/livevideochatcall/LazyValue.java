/*
 * Implements Kotlin's Lazy by computing a value from a Function0 on first access and caching it. A
 * sentinel marks the state before computation. getValue reads the volatile field without locking
 * and synchronizes only when it still sees the sentinel.
 */
package com.telsaren.livevideochatcall;

import kotlin.Lazy;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;


import java.io.Serializable;

public final class LazyValue implements Lazy, Serializable {
    public Function0 initializer;
    public volatile Object value;
    /**
     * Locks on the instance itself, so outside code that synchronizes on this object contends with
     * initialization.
     */
    public final Object lock;

    public LazyValue(Function0 initializer) {
        this.initializer = initializer;
        this.value = UNINITIALIZED_VALUE.INSTANCE;
        this.lock = this;
    }


    public final Object getValue() {
        Object _v1 = value;
        UNINITIALIZED_VALUE uninitializedValue = UNINITIALIZED_VALUE.INSTANCE;
        if (_v1 == uninitializedValue) {
            // Double-checked initialization: run the initializer once and release it.
            synchronized (lock) {
                Object _v2 = value;
                if (_v2 == uninitializedValue) {
                    Function0 initializer = this.initializer;
                    NullChecks.checkNotNull(initializer);
                    // If invoke throws, value stays the sentinel and initializer is kept, so the
                    // next call retries.
                    _v2 = initializer.invoke();
                    value = _v2;
                    // Dropped after success so its captured references can be collected.
                    this.initializer = null;

                }
                return _v2;
            }
        }
        return _v1;
    }

    @Override
    public final boolean isInitialized() {
        return value != UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public final String toString() {
        // Never forces computation.
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

}
