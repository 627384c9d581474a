/*
 * Continuation that holds the state of one SuspendingCall across suspensions. invokeSuspend stores
 * the resumed value, sets the sign bit of label and re-enters owner.invoke with this same object.
 */
package com.telsaren.livevideochatcall;

public final class SuspendLambdaState extends ContinuationBase {
    public Object argument;
    public Object receiver;
    public final SuspendingCall owner;
    public int label;
    public SuspendState channel;
    public ChannelOwner session;
    public Object result;
    public Object temp;

    public SuspendLambdaState(SuspendingCall owner, SuspendContext suspendContext) {
        super(suspendContext);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        label |= Integer.MIN_VALUE;
        return owner.invoke(null, this);
    }
}
