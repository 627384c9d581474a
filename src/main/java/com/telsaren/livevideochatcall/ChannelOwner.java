package com.telsaren.livevideochatcall;

import kotlin.coroutines.Continuation;

/**
 * Owner of the suspending calls that ContinuationState, SuspendCallback, ResumableCall and
 * FileReadContinuation re-enter on resumption.
 */
public interface ChannelOwner {
    Object execute(Continuation continuation);

    Object execute(Continuation continuation, Object argument, Object value);

    Object readFile(Continuation continuation);
}
