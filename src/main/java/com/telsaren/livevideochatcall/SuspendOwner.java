package com.telsaren.livevideochatcall;

import kotlin.coroutines.Continuation;

/** Owner of the suspending call that SuspendResumeContinuation re-enters on resumption. */
public interface SuspendOwner {
    Object execute(Object argument, Continuation continuation);
}
