package com.telsaren.livevideochatcall;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine MeasurementServiceImpl.getMeasurementApiStatus starts: asks the service for
 * the measurement API status, suspending until it answers.
 * Callers pass no completion (null); the coroutine runs with the continuation it is invoked with.
 */
public final class ApiStatusTask implements Function2 {
    public final MeasurementServiceImpl owner;

    public ApiStatusTask(MeasurementServiceImpl owner, Continuation completion) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return owner.service.getMeasurementApiStatus((Continuation) continuation);
    }
}
