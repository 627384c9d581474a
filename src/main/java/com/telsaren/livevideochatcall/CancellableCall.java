package com.telsaren.livevideochatcall;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * kotlinx's cancellable continuation as the copies make it: resume mode first, then the
 * (intercepted) continuation it resumes.
 */
public final class CancellableCall extends CancellableContinuationImpl {
    public CancellableCall(int resumeMode, Continuation delegate) {
        super(delegate, resumeMode);
    }
}
