/*
 * Wraps a removed event payload; its text form is Removed[payload].
 */
package com.telsaren.livevideochatcall;

public final class RemovedEvent {
    public final EventPayload event;


    public RemovedEvent(EventPayload eventPayload) {
        this.event = eventPayload;
    }

    @Override
    public final String toString() {
        // A null payload prints as Removed[null].
        return "Removed[" + this.event + ']';
    }

}
