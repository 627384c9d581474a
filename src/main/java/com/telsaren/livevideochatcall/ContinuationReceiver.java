package com.telsaren.livevideochatcall;

import android.os.OutcomeReceiver;

import androidx.core.os.OutcomeReceiverKt;

import kotlin.coroutines.Continuation;

/**
 * A platform OutcomeReceiver that resumes a continuation (androidx.core's asOutcomeReceiver): a
 * result resumes it with the value, an error resumes it with the exception.
 */
public final class ContinuationReceiver implements OutcomeReceiver {
    public final OutcomeReceiver receiver;

    public ContinuationReceiver(Continuation continuation) {
        this.receiver = OutcomeReceiverKt.asOutcomeReceiver(continuation);
    }

    @Override
    public void onResult(Object result) {
        receiver.onResult(result);
    }

    @Override
    public void onError(Throwable error) {
        receiver.onError(error);
    }
}
