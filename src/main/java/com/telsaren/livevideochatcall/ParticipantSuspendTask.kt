/*
 * run dispatches a CoroutineScopeRef of the controller and 1 through the controller's dispatcher.
 */
package com.telsaren.livevideochatcall

class ParticipantSuspendTask(private val controller: PrefsHolder) {

    suspend fun run() {
        controller.dispatcher.dispatch(CoroutineScopeRef(controller, 1))
    }
}
