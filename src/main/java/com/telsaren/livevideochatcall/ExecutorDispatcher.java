/*
 * Adapts a plain Executor into a closeable coroutine dispatcher: dispatch hands each block to the
 * executor, and close shuts the executor down when it is an ExecutorService. When the executor
 * refuses a task, the coroutine's job is cancelled and the block is still run on the IO
 * dispatcher. Equality and hashing follow the identity of the wrapped executor, so two dispatchers
 * over the same executor compare equal.
 */
package com.telsaren.livevideochatcall;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import java.lang.reflect.Method;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class ExecutorDispatcher extends DispatcherBase {
    public final Executor executor;

    public ExecutorDispatcher(Executor executor) {
        Method setRemoveOnCancelPolicy;
        this.executor = executor;
        Method method = MethodCache.removeOnCancelPolicy;
        try {
            ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = executor instanceof ScheduledThreadPoolExecutor ? (ScheduledThreadPoolExecutor) executor : null;
            // For a ScheduledThreadPoolExecutor, the cached setter is invoked with true so that
            // cancelled tasks leave its queue. A null cached method skips the call, and any
            // failure is swallowed so that construction still succeeds.
            if (scheduledThreadPoolExecutor != null && (setRemoveOnCancelPolicy = MethodCache.removeOnCancelPolicy) != null) {
                setRemoveOnCancelPolicy.invoke(scheduledThreadPoolExecutor, Boolean.TRUE);
            }
        } catch (Throwable th) {
        }
    }

    @Override
    public final void dispatch(CoroutineContext taskContext, Runnable runnable) {
        try {
            this.executor.execute(runnable);
        } catch (RejectedExecutionException e) {
            // The rejection is kept as the cause. The job is cancelled first, and then the block
            // goes to the IO dispatcher, so it runs under a cancelled job.
            CancellationException cancellationException = new CancellationException("The task was rejected");
            cancellationException.initCause(e);
            JobKt.cancel(taskContext, cancellationException);
            Dispatchers.getIO().dispatch(taskContext, runnable);
        }
    }

    @Override
    public final void close() {
        ExecutorService executorService;
        Executor executor2 = this.executor;
        // Executors that are not ExecutorServices have nothing to shut down, so close does nothing
        // for them.
        if (executor2 instanceof ExecutorService) {
            executorService = (ExecutorService) executor2;
        } else {
            executorService = null;
        }
        if (executorService != null) {
            executorService.shutdown();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares executors by reference, which matches the identityHashCode used in hashCode.
        return (obj instanceof ExecutorDispatcher) && ((ExecutorDispatcher) obj).executor == this.executor;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this.executor);
    }

    @Override
    public final String toString() {
        return this.executor.toString();
    }
}
