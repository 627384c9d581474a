/*
 * Continuation that feeds a resumed result back into ChannelOwner.execute. invokeSuspend records
 * the result, flags label, and passes itself to the owner, whose return value it forwards.
 */
package com.telsaren.livevideochatcall;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallback extends ContinuationImpl {

    public Object result;

    public ChannelOwner target;

    public int label;

    public final ChannelOwner owner;

    public SuspendCallback(ChannelOwner channelOwner, Continuation continuation) {
        super(continuation);
        this.owner = channelOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set while the low bits keep the step number: label 1 becomes
        // Integer.MIN_VALUE | 1, which is -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
