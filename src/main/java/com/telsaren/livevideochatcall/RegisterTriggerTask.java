package com.telsaren.livevideochatcall;

import android.net.Uri;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine MeasurementServiceImpl.registerTrigger starts: registers the trigger
 * with the service, suspending until it answers.
 * Callers pass no completion (null); the coroutine runs with the continuation it is invoked with.
 */
public final class RegisterTriggerTask implements Function2 {
    public final MeasurementServiceImpl owner;
    public final Uri uri;

    public RegisterTriggerTask(MeasurementServiceImpl owner, Uri uri, Continuation completion) {
        this.owner = owner;
        this.uri = uri;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return owner.service.registerTrigger(uri, (Continuation) continuation);
    }
}
