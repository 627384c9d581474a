/*
 * Subclass of ObserverWrapper for a ValueObserver whose shouldBeActive override returns true
 * unconditionally; the constructor only forwards the source and the observer to the superclass.
 */
package com.telsaren.livevideochatcall;

public final class AlwaysActiveObserver extends ObserverWrapper {
    @Override // com.telsaren.livevideochatcall.ObserverWrapper
    public final boolean shouldBeActive() {
        return true;
    }

    public AlwaysActiveObserver(androidx.lifecycle.OooO0O0 source, ValueObserver observer) {
        super(source, observer);
    }
}
