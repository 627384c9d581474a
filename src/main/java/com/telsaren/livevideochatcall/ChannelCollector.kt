/*
 * Routes channel messages for an owner: a payload may start a read depending on the owner's
 * current state, and a scope request goes straight to handleUpdate.
 */
package com.telsaren.livevideochatcall

class ChannelCollector(val owner: ChannelOwner) {

    suspend operator fun invoke(message: ChannelReceiver) {
        when (message) {
            is ChannelPayload -> {
                when (val state = owner.stateFlow.value) {
                    is Failure -> {
                        // Identity check: a failure is retried only when it is the same failure
                        // object the payload carries, so a stale payload can't retry a newer
                        // failure.
                        if (state === message.lastState) {
                            owner.readAndInit()
                        }
                    }

                    is FinalState -> {
                        throw IllegalStateException("Can't read in final state.")
                    }

                    Idle -> {
                        owner.readAndInit()
                    }

                    is SuccessState -> {
                        /* nothing to do */
                    }

                    else -> {
                        /* nothing to do */
                    }
                }
            }

            is RequestScope -> {
                owner.handleUpdate(message)
            }
        }
    }
}
