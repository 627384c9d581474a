/*
 * The constructor may snapshot the current thread-context value into a per-thread slot.
 * afterResume restores that snapshot, installs the completion's own thread context, resumes the
 * completion and then undoes the install. clearThreadLocalAndCheck lets afterResume ask a
 * continuation returned by updateUndispatchedCompletion whether that final restore should still
 * run.
 */
package com.telsaren.livevideochatcall;

/**
 * Continuation wrapper that restores saved thread-context values before resuming the
 * wrapped continuation and, when needed, around the resume itself.
 */
public final class ThreadLocalContinuation extends ContinuationResumer2 {

    public ThreadLocalContinuation(Continuation2 continuation, CoroutineContext coroutineContext) {
        // Adds DispatcherKey.INSTANCE to the context passed to super when it is absent; the
        // capture below still uses coroutineContext as given.
        super(continuation, coroutineContext.get(DispatcherKey.INSTANCE) == null ?
                coroutineContext.plus(DispatcherKey.INSTANCE) : coroutineContext);
        // capture the thread context right away unless the continuation's interceptor is a ContextElement
        if (!(continuation.getContext().get(ContinuationKey.KEY) instanceof ContextElement)) {
            Object value = ThreadLocalKt.updateThreadContext(coroutineContext, null);
            ThreadLocalKt.restoreThreadContext(coroutineContext, value);
            saveThreadLocal(coroutineContext, value);
        }
    }

    /**
     * Field initialisers run right after the super call, before the constructor body, so
     * saveThreadLocal there already finds this set.
     */
    public final ThreadLocal threadLocal = new ThreadLocal();

    private volatile boolean threadLocalIsSet;

    public final void saveThreadLocal(CoroutineContext context, Object value) {
        this.threadLocalIsSet = true;
        this.threadLocal.set(new ThreadLocalState(context, value));
    }

    /**
     * Returns false only when a value was saved and this thread's entry is already gone, as
     * afterResume leaves it; the entry is removed in every case.
     */
    public final boolean clearThreadLocalAndCheck() {
        boolean alreadyCleared = true;
        if (!this.threadLocalIsSet || this.threadLocal.get() != null)
            alreadyCleared = false;
        this.threadLocal.remove();
        return !alreadyCleared;
    }

    @Override
    public final void afterResume(Object result) {
        if (this.threadLocalIsSet) {
            ThreadLocalState threadState = (ThreadLocalState) this.threadLocal.get();
            if (threadState != null) {
                ThreadLocalKt.restoreThreadContext((CoroutineContext) threadState.first, threadState.second);
            }
            this.threadLocal.remove();
        }
        Object result0 = ViewBinder.recoverResult(result);
        Continuation2 uCont = this.completion;
        CoroutineContext ctx = uCont.getContext();
        Object oldValue = ThreadLocalKt.updateThreadContext(ctx, null);
        ThreadLocalContinuation potentiallyUpdatedThreadLocalCont;
        if (oldValue != ThreadLocalKt.NO_THREAD_ELEMENTS) {
            potentiallyUpdatedThreadLocalCont = ProgressOverlayHelper.updateUndispatchedCompletion(uCont, ctx, oldValue);
        } else {
            potentiallyUpdatedThreadLocalCont = null;
        }

        try {
            this.completion.resumeWith(result0);
        } finally {
            // Restores unless the other continuation reports that its saved entry was already
            // consumed.
            if (potentiallyUpdatedThreadLocalCont == null || potentiallyUpdatedThreadLocalCont.clearThreadLocalAndCheck()) {
                ThreadLocalKt.restoreThreadContext(ctx, oldValue);
            }
        }
    }
}
