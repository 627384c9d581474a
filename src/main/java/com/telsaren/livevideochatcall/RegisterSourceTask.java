package com.telsaren.livevideochatcall;

import android.net.Uri;
import android.view.InputEvent;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine MeasurementServiceImpl.registerSource starts: registers the
 * attribution source with the service, suspending until it answers.
 * Callers pass no completion (null); the coroutine runs with the continuation it is invoked with.
 */
public final class RegisterSourceTask implements Function2 {
    public final MeasurementServiceImpl owner;
    public final Uri uri;
    public final InputEvent inputEvent;

    public RegisterSourceTask(MeasurementServiceImpl owner, Uri uri, InputEvent inputEvent, Continuation completion) {
        this.owner = owner;
        this.uri = uri;
        this.inputEvent = inputEvent;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return owner.service.registerSource(uri, inputEvent, (Continuation) continuation);
    }
}
