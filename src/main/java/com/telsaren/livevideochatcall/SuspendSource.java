package com.telsaren.livevideochatcall;

import kotlin.coroutines.Continuation;

/** Owner of the suspending call that SuspendContinuation2 re-enters on resumption. */
public interface SuspendSource {
    Object resume(Object argument, Continuation continuation);
}
