package com.telsaren.livevideochatcall

class SubscriberNotifier(private val sessionId: String) {

    suspend fun run() {
        val subscribers = SubscriberRegistry.subscribers()
        val iterator = subscribers.values.iterator()
        // Only the first subscriber is examined. An empty registry returns normally, and any
        // registered subscriber ends in an exception.
        if (iterator.hasNext()) {
            val subscriber = iterator.next()
            Exceptions.checkNotInstance(subscriber)
            // No usable subscriber implementation exists, so a registered one fails here.
            throw NullPointerException()
        }
    }
}
