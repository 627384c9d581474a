package com.telsaren.livevideochatcall;

/**
 * A traced step of the meeting (a span): name, attributes, parent, start and end time, and the
 * outcome (2 success, 3 failure) with its message. PendingRequest and RequestSpan are the same
 * span under the names some callers give it.
 */
public class EventHandle {
    public final String name;
    public final java.util.Map attributes;
    public final EventHandle parent;
    public final long startTime;
    public long endTime;
    public int status;
    public String statusMessage;

    public EventHandle(String name, java.util.Map attributes, EventHandle parent) {
        this.name = name;
        this.attributes = attributes;
        this.parent = parent;
        this.startTime = System.currentTimeMillis();
    }

    public final boolean isEnded() {
        return endTime != 0;
    }
}
