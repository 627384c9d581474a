/*
 * Runs a preferences edit as a two-step suspend body. apply builds a fresh instance through
 * create, which stores the MutablePreferences, and then starts it with a Unit result.
 * invokeSuspend hands those preferences to delegate and sets frozen on whatever preferences come
 * back.
 */
package com.telsaren.livevideochatcall

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class SuspendLambdaImpl(val delegate: BinaryOperation, completion: SuspendContext?) :
    AbstractLambda(2, completion), BinaryOperation {
    /**
     * Holds 0 before delegate is called and 1 while waiting for its resumed result; any other
     * value makes invokeSuspend throw.
     */
    var label: Int = 0
    var preferences: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        var outcome: Any?
        when (this.label) {
            0 -> {
                result.getOrThrow()
                val mutablePreferences = this.preferences as MutablePreferences
                this.label = 1
                outcome = delegate.apply(mutablePreferences, this)
                // If delegate suspends, the marker goes back to the caller, and the later resume
                // comes in with label 1.
                if (outcome === suspended) {
                    return suspended
                }
            }
            1 -> {
                outcome = result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val mutablePreferences = outcome as MutablePreferences
        mutablePreferences.frozen.set(true)
        return mutablePreferences
    }

    override fun create(value: Any?, completion: SuspendContext): Continuation<Unit> {
        val suspendLambda = SuspendLambdaImpl(delegate, completion)
        suspendLambda.preferences = value
        return suspendLambda
    }

    override fun apply(a: Any?, b: Any?): Any? {
        return (create(a as MutablePreferences, b as SuspendContext) as SuspendLambdaImpl)
            .invokeSuspend(Result.success(Unit))
    }
}
