/*
 * Keeps the paused state of ChannelOwner.execute between suspensions: the resume value, two
 * untyped slots and a step label. On resume, invokeSuspend records the value and calls execute
 * again with this same object.
 */
package com.telsaren.livevideochatcall;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object result;

    /**
     * The owner whose execute is called again on each resume.
     */
    public final ChannelOwner this$0;

    public int label;

    public ContinuationState(ChannelOwner channelOwner, Continuation completion) {
        super(completion);
        this.this$0 = channelOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the suspended method that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(this);
    }
}
