/*
 * Runs one dispatch of a payload and listener through the dispatcher, choosing by mode. Mode 0
 * only dispatches; every other mode dispatches with notification and then clears the controller's
 * active session.
 */
package com.telsaren.livevideochatcall;

public final class TaskRunnable implements Runnable {

    public final CallSession2 dispatcher;
    public final CustomMediaTrack payload;
    public final int mode;//uses for different cases
    public final EventHandle listener;

    public TaskRunnable(CallSession2 dispatcher, CustomMediaTrack payload, EventHandle listener, int mode) {
        this.mode = mode;
        this.dispatcher = dispatcher;
        this.payload = payload;
        this.listener = listener;
    }

    @Override
    public final void run() {

        switch  (mode) {

            case 0:
                dispatcher.dispatchPayload(payload, listener);
                break;

            default:
                dispatcher.dispatchPayloadAndNotify(payload, listener);

                // The controller must be a CallController or this cast fails, and the session is
                // marked inactive only after the dispatch call returns.
                CallController state = (CallController) dispatcher.controller;
                state.setActiveSession(false);
                break;
        }}}
