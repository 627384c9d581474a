package com.telsaren.livevideochatcall;

import kotlin.coroutines.Continuation;

/** Owner of the suspending call that SuspendContinuation re-enters on resumption. */
public interface SuspendFunctionHost {
    Object execute(Continuation continuation);
}
