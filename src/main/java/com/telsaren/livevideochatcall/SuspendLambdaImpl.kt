package com.telsaren.livevideochatcall

class SuspendLambdaImpl(val delegate: BinaryOperation, completion: SuspendContext?) :
    AbstractLambda(2, completion), BinaryOperation {
    var label: Int = 0
    var preferences: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        var outcome = result
        when (this.label) {
            0 -> {
                ResultChecker.check(outcome)
                val mutablePreferences = this.preferences as MutablePreferences
                this.label = 1
                outcome = delegate.apply(mutablePreferences, this)
                if (outcome === suspended) {
                    return suspended
                }
            }
            1 -> {
                ResultChecker.check(outcome)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val mutablePreferences = outcome as MutablePreferences
        mutablePreferences.frozen.set(true)
        return mutablePreferences
    }

    override fun create(value: Any?, completion: SuspendContext?): SuspendContext {
        val suspendLambda = SuspendLambdaImpl(delegate, completion)
        suspendLambda.preferences = value
        return suspendLambda
    }

    override fun apply(a: Any?, b: Any?): Any? {
        return (create(a as MutablePreferences, b as SuspendContext) as SuspendLambdaImpl)
            .invokeSuspend(UnitResult.INSTANCE)
    }
}
