package com.telsaren.livevideochatcall

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

/**
 * The actor's message queue (MultiRoleTask kind 9) on a kotlinx channel: trySend answers the
 * element when queued, a ClosedSignal (with the close cause) once the channel is closed, or a
 * FailureSignal when it is full.
 */
class ChannelImpl(capacity: Int, onUndeliveredElement: ((Any?) -> Unit)?) {

    private val channel: Channel<Any?> = Channel(capacity, BufferOverflow.SUSPEND, onUndeliveredElement)

    fun trySend(element: Any?): Any? {
        val result = channel.trySend(element)
        return when {
            result.isSuccess -> element
            result.isClosed -> ClosedSignal(result.exceptionOrNull())
            else -> FailureSignal()
        }
    }

    fun close(cause: Throwable?): Boolean = channel.close(cause)

    /** The next queued element, or null when none is waiting. */
    fun poll(): Any? = channel.tryReceive().getOrNull()

    suspend fun receive(): Any? = channel.receive()
}
