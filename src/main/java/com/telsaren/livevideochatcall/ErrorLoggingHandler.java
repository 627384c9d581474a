/*
 * Coroutine whose job failures are passed, with its own context, to the coroutine library's
 * exception handling and then reported as handled; the constructor always asks the base class to
 * attach the parent job.
 */
package com.telsaren.livevideochatcall;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public class ErrorLoggingHandler extends AbstractCoroutine {

    @Override
    public final boolean handleJobException(Throwable throwable) {
        CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), throwable);
        return true;
    }

    public ErrorLoggingHandler(CoroutineContext scope, boolean dataTrue) {
        super(scope, true, dataTrue);
    }
}
