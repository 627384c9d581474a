/*
 * Runnable that, when run, passes its stored index and serializable payload to the owner's
 * receiver through onResult; all three are fixed at construction.
 */
package com.telsaren.livevideochatcall;

import java.io.Serializable;

public final class DeferredCallback implements Runnable {

    public final DeferredOwner owner;
    public final int index;
    public final Object payload;

    public DeferredCallback(DeferredOwner owner, int index, Serializable data) {
        this.owner = owner;
        this.index = index;
        this.payload = data;
    }

    @Override
    public final void run() {
        owner.receiver.onResult(index, (Serializable) payload);
    }
}
