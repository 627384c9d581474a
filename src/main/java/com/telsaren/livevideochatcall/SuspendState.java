/*
 * Holds continuation state for a suspending ChannelOwner operation. The fields keep the values
 * saved across a suspension. Resuming stores the result, sets the top bit of label, and re-enters
 * ChannelOwner.runSuspended with this object.
 */
package com.telsaren.livevideochatcall;

public final class SuspendState extends ContinuationBase {
    public Object result;
    public Object savedArg;
    public StateSnapshot savedState;
    public ChannelOwner target;
    public final ChannelOwner owner;
    public int label;

    public SuspendState(ChannelOwner channelOwner, SuspendContext suspendContext) {
        super(suspendContext);
        this.owner = channelOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ChannelOwner.runSuspended(this.owner, null, this);
    }
}
