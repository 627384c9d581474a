/*
 * A resumable coroutine body that passes block to ViewBinder.repeatOnLifecycle with state STARTED
 * for the lifecycle of owner, tracking its progress in label. apply creates a fresh copy through
 * create and starts it with a successful Unit result, so every call begins at label 0.
 */
package com.telsaren.livevideochatcall

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import kotlin.coroutines.Continuation
import kotlin.Result
import kotlinx.coroutines.CoroutineScope

class RepeatOnLifecycleStarted(
        val owner: LifecycleCoroutineScope,
        val block: BinaryOperation,
        completion: SuspendContext
) : AbstractLambda(2, completion), BinaryOperation {
    var label: Int = 0

    override fun apply(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as SuspendContext) as RepeatOnLifecycleStarted).invokeSuspend(
            Result.success(Unit)
        )
    }

    public override fun create(`value`: Any?, completion: SuspendContext): Continuation<Unit> {
        return RepeatOnLifecycleStarted(owner, block, completion)
    }

    /**
     * Label moves to 1 before the call. If the call returns COROUTINE_SUSPENDED, that marker is
     * passed up, and the later resume runs branch 1. Branch 1 only rethrows a failure, or else
     * returns Unit.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val lifecycle: Lifecycle = ViewBinder.lifecycleOf(owner)
                val state: Lifecycle.State = Lifecycle.State.STARTED
                val function2: BinaryOperation = block
                val theContinuation: SuspendContext = this
                label = 1
                if (ViewBinder.repeatOnLifecycle(lifecycle, state, function2, theContinuation) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> {
                result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
