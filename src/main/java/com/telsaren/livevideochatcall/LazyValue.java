package com.telsaren.livevideochatcall;

import java.io.Serializable;

/**
 * Computes its value on the first getValue() call and caches it. The initializer is cleared after
 * it runs, so it is never invoked twice.
 */
public final class LazyValue implements ProtoMarker2, Serializable {
    public Initializer initializer;
    public volatile Object value;
    public final Object lock;

    public LazyValue(Initializer initializer) {
        this.initializer = initializer;
        this.value = UninitializedValue.UNINITIALIZED;
        // Initialization locks on this instance, so outside code that synchronizes on the same
        // object contends with it.
        this.lock = this;
    }


    public final Object getValue() {
        Object _v1 = value;
        UninitializedValue uninitializedValue = UninitializedValue.UNINITIALIZED;
        if (_v1 == uninitializedValue) {
            // Double-checked initialization: run the initializer once and release it.
            synchronized (lock) {
                Object _v2 = value;
                if (_v2 == uninitializedValue) {
                    Initializer initializer = this.initializer;
                    NullChecks.checkNotNull(initializer);
                    _v2 = initializer.invoke();
                    // Because value is volatile, the unlocked read at the top of getValue sees
                    // this result once it is written.
                    value = _v2;
                    this.initializer = null;

                }
                return _v2;
            }
        }
        return _v1;
    }

    @Override
    public final String toString() {
        // Reads the field directly, so toString never triggers initialization.
        return value != UninitializedValue.UNINITIALIZED ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

}
