/*
 * Holds the resume state of a suspended call on a ChannelOwner; resuming stores the result and
 * re-enters owner.execute with this object.
 */
package com.telsaren.livevideochatcall;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableCall extends ContinuationImpl {
    public Object result;
    public int label;
    public Object savedResult;
    public Object savedState;
    public ChannelOwner callee;
    public final ChannelOwner owner;

    public ResumableCall(ChannelOwner channelToCallee, Continuation completion) {
        super(completion);
        this.owner = channelToCallee;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets the sign bit and keeps the low bits, so for example label
        // 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return owner.execute(this, null, null);
    }
}
