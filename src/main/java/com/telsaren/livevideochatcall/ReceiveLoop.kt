package com.telsaren.livevideochatcall

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The actor's receive loop (MultiRoleTask kind 9), launched by drainChannel for the first pending
 * message: hands each queued message to the consumer until none is pending.
 */
class ReceiveLoop(private val task: MultiRoleTask, @Suppress("UNUSED_PARAMETER") completion: Any?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { loop() }.startCoroutineUninterceptedOrReturn(completion)

    @Suppress("UNCHECKED_CAST")
    private suspend fun loop() {
        val scope = task.primary as CoroutineScope
        val channel = task.tertiary as ChannelImpl
        val pending = task.quaternary as AtomicInteger
        val consume = task.secondary as suspend (Any?) -> Unit
        check(pending.get() > 0)
        do {
            scope.ensureActive()
            consume(channel.receive())
        } while (pending.decrementAndGet() != 0)
    }
}
